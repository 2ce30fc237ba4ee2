/*
 * Runs the main search screen: a toolbar with a navigation drawer, a search field, a floating
 * button, an adaptive banner and an interstitial ad. The query leaves this screen only as the
 * "value" extra of an intent to DetailActivity, sent either from the button or from the keyboard's
 * search action. When an interstitial is loaded, the button shows it first and sends the intent
 * after it closes. Drawer selections come back through navigate, which opens other screens or
 * restarts this one under a new night mode. The banner is created after the first layout pass and
 * is paused, resumed and destroyed along with the activity.
 */
package com.cyneto.torrent_search_engine;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.ui.DrawerToggle;
import app.main.ui.NavigationListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public class ActivityMain extends AppCompatActivity {

    public NavigationView navigationView;
    public Toolbar toolbar;
    public ActionBar actionBar;

    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    public Fragment contentFragment = null;
    public FloatingActionButton fab;
   	public EditText searchField;
   	public String searchText;
    public boolean firstLaunch;
    public FrameLayout adContainer;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; zero means no such
     * press yet, so the first press always shows the toast.
     */
    public long lastBackPressTime = 0;

    /**
     * Builds a new banner on each call and clears the container first, so repeated calls never
     * stack banners. The width given to the ad size is in density-independent pixels: a container
     * 1080 px wide at density 2.75 gives 392 (the int cast truncates 392.7).
     */
    public final void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of zero means the container has not been laid out yet, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // Registers this one device identifier as a test device for the banner request only; the
        // interstitial request below does not include it.
        adBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adBuilder.build();

        bannerAd.loadAd(adRequest);
    }

    public static void loadBannerDeferred(ActivityMain activity) {
        activity.loadBannerAd();
    }

    /**
     * Replaces the interstitial with a new, unloaded instance and starts loading it; until loading
     * finishes, isLoaded reports false and the button skips the ad.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new DrawerToggle(this, this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Sync the toggle indicator with the current drawer state
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this, drawer));

        // Must run before the button listener can fire, because the click handler dereferences
        // interstitialAd without a null check.
        loadInterstitialAd();

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };

        MobileAds.initialize(this, listener);

        adContainer = findViewById(R.id.ad_view_container);
        // Defer banner loading until the container has been laid out
        adContainer.post(new Runnable() { 
            @Override
            public void run() {
              loadBannerDeferred(ActivityMain.this);
            }
        });

        // A null bundle means a fresh start rather than a recreation; onCreateOptionsMenu clears
        // the flag again the first time the menu is built.
        if (savedInstanceState == null) {
            firstLaunch = true;
        }
        fab = findViewById(R.id.fab);

        searchField = findViewById(R.id.et_search_main);
        fab.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
 
            // With an ad ready, the search opens only once the user closes the ad, and the query
            // is read at that moment rather than at the tap. A new interstitial is then loaded for
            // the next click. Otherwise the search opens at once and nothing is reloaded.
            if (interstitialAd.isLoaded()) {
              interstitialAd.show();
              interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                  Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                  searchText = searchField.getText().toString();
                  intent.putExtra("value", searchText);
                  startActivity(intent);
                  loadInterstitialAd();
                }
              });
            } else {
              Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
              searchText = searchField.getText().toString();
              intent.putExtra("value", searchText);
              startActivity(intent);
            }
          }
        });

     // Stops the soft keyboard from opening by itself when the window gains focus, even if the
     // search field holds focus.
     getWindow().setSoftInputMode(
     WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

     searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent
                 event) {
             boolean handled = false;
             // Only the keyboard's search action is consumed; returning false for any other action
             // leaves it to the default handling.
             if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                 Intent intent = new Intent(ActivityMain.this, DetailActivity.class);
                 searchText = searchField.getText().toString();
                 intent.putExtra("value", searchText);
                 startActivity(intent);
                 handled = true;
             }
             return handled;
         }
     });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch event while some view has focus, then passes the event
        // on unchanged so taps still reach their targets.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back never closes the drawer: a press with the drawer shut opens it, and only presses
        // while it is open count toward the double-press exit.
        if (!drawer.isDrawerOpen(Gravity.START)) {
            drawer.openDrawer(Gravity.START);
        } else {
            confirmExit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);

        if (firstLaunch) {
            firstLaunch = false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner exists only after the posted load has run, so it can still be null here;
        // onPause and onResume guard for the same reason.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_help) {
            Intent intent = new Intent(getApplicationContext(), howtouse.class);
            startActivity(intent);
        } else if (id == R.id.action_more) {
            StoreLinks.moreApps(this);
        } else if (id == R.id.action_rate) {
            StoreLinks.rate(this);
        } else if (id == R.id.action_share) {
            StoreLinks.share(this);
        } else if (id == R.id.action_about) {
            Intent intent = new Intent(getApplicationContext(), aboutus.class);
            startActivity(intent);
        }
        // Every item, handled or not, also goes to the superclass, and its return value is
        // reported rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    public void confirmExit() {
      // Exits only when two presses fall within 3000 ms; a later press shows the toast again and
      // restarts the window. Example: a toast press at 10000 ms sets the stamp, and a press at
      // 11500 ms sees a gap of 1500 and finishes.
      if ((System.currentTimeMillis() - lastBackPressTime) > 3000) {
        Toast.makeText(this, R.string.press_again_exit_app, Toast.LENGTH_SHORT).show();
        lastBackPressTime = System.currentTimeMillis();
      } else {
        finish();
      }
    }

    /**
     * Most cases start another screen on top of this one. The night mode cases set the app-wide
     * default mode, then start a new ActivityMain and finish this one so the new theme applies. An
     * id with no case does nothing here.
     */
    public void navigate(int itemId) {

        switch (itemId) {
          case R.id.Latest_Torrent:
            Intent latestTorrentIntent = new Intent(getApplicationContext(), LatestTorrent.class);
            startActivity(latestTorrentIntent);
            break;
          case R.id.Top_Torrents:
            Intent topTorrentIntent = new Intent(getApplicationContext(), TopTorrent.class);
            startActivity(topTorrentIntent);
            break;
          case R.id.dark_mode:
            // Night mode on
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            Intent darkMode = new Intent(getApplicationContext(), ActivityMain.class);	
            startActivity(darkMode);
            finish();
            break;
          case R.id.light_mode:
          // Night mode off
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            Intent lightMode = new Intent(getApplicationContext(), ActivityMain.class);		
            startActivity(lightMode);
            finish();
            break;
          case R.id.nav_help:
            Intent helpIntent = new Intent(getApplicationContext(), howtouse.class);
            startActivity(helpIntent);
            break;
          case R.id.nav_share:
            StoreLinks.share(this);
            break;
          case R.id.nav_rate:
            StoreLinks.rate(this);
            break;
          case R.id.nav_more:
            StoreLinks.moreApps(this);
            break;
          case R.id.nav_privacy:
            Intent privacyIntent = new Intent(getApplicationContext(), PrivacyPolicy.class);
            startActivity(privacyIntent);
            break;
            case R.id.nav_about:
            Intent aboutIntent = new Intent(getApplicationContext(), aboutus.class);
            startActivity(aboutIntent);
            break;
          }

          // Runs only when contentFragment has been set. commitAllowingStateLoss lets the swap go
          // ahead even after state has been saved, at the cost of the swap being lost on restore.
          if (contentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_content, contentFragment, null);

            transaction.commitAllowingStateLoss();
          }
    }  
}
