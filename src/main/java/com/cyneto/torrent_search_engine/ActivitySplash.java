/*
 * Shows a splash layout with a progress bar for 1500 ms, then opens ActivityMain and finishes, so
 * Back does not return to the splash.
 */
package com.cyneto.torrent_search_engine;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

public class ActivitySplash extends AppCompatActivity {
	private Handler handler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		final ProgressBar simpleProgressBar = findViewById(R.id.progressBar);
        handler = new Handler();
		handler.postDelayed(new Runnable() {
			   @Override
			   public void run() {
				Intent mainAct = new Intent(getApplicationContext(),ActivityMain.class);
				startActivity(mainAct);
				finish();
			   }
			}, 1500);
}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed launch, so leaving the splash early does not open the main
		// screen later.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
