/*
 * Shows two preview images that the user swipes between, along with a StartApp full-page ad on
 * open and an AdMob banner. position indexes imageIDs, and touch events move it between 0 and
 * totalimg. Each move sets the matching background on imageView1 and steps the ImageSwitcher
 * alongside. Back returns to MenuActivity.
 */
package com.ct.valentine.photochanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Preview extends Activity {
	ImageSwitcher switcher;
	private int position = 0;
	float initialX;
	public static int[] imageIDs = { (R.drawable.preview1), (R.drawable.preview2)};
	/**
	 * Highest index position may reach; with two entries in imageIDs it is 1.
	 */
	private int totalimg=1;
	ImageView images;

	private StartAppAd startAppAd = new StartAppAd(this);
	AdClass ad = new AdClass();
	LinearLayout layout,strip1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before the StartAppAd is asked to show an ad.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.previews);
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd(); // load the next ad
		
		layout = (LinearLayout) findViewById(R.id.banner_container);
		strip1 = ad.layout_stripAdMob(Preview.this);
		layout.addView(strip1);
		ad.AdMobBanner1(Preview.this);
		
		switcher = (ImageSwitcher) findViewById(R.id.imageSwitcher);
		images = (ImageView) findViewById(R.id.imageView1);
		images.setBackgroundResource(imageIDs[position]);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			initialX = touchevent.getX();
			break;
		}
		case MotionEvent.ACTION_UP: {
			float finalX = touchevent.getX();

			// A finger that moves left means the next image, and equal X falls into the previous
			// branch; for example, at position 1 a left swipe only shows the toast.
			if (initialX > finalX) {
				if (position < totalimg) {

					switcher.showNext();
					position++;
					images.setBackgroundResource(imageIDs[position]);
				} else {
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_SHORT)
							.show();

				}

			} else {
				if (position > 0) {
					switcher.showPrevious();
					position--;
					images.setBackgroundResource(imageIDs[position]);
				} else {
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_SHORT)
							.show();
				}

			}

			break;
		}
		}
		return false;
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// Keeps the StartAppAd in step with the activity's resume and pause.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(getApplicationContext(), MenuActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			// Returning true consumes the key, so the default back handling is skipped, and this
			// activity does not call finish itself.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
