/*
 * Shows the how-to screen with an AdMob banner and a RevMob banner. Each banner goes into a strip
 * that AdClass creates and this activity adds to its layout before the banner is requested, and
 * the Next text opens GalleryImages.
 */
package com.ct.valentine.photochanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HowActivity extends Activity {

	AdClass ad = new AdClass();
	LinearLayout layout,strip1,strip111,layout11;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how);
		
		layout = (LinearLayout) findViewById(R.id.AdMobAd);
		strip1 = ad.layout_stripAdMob(HowActivity.this);
		layout.addView(strip1);
		// Must follow layout_stripAdMob on the same AdClass, since the banner goes into the strip
		// that call stored.
		ad.AdMobBanner1(HowActivity.this);
		
		// layout and strip1 are reused for the second container; the first strip stays attached to
		// its parent.
		layout = (LinearLayout) findViewById(R.id.RevMobAd);
		strip1 = ad.layout_stripRevMob(HowActivity.this);
		layout.addView(strip1);
		ad.RevMobBanner(HowActivity.this);
		
		TextView next = (TextView) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),GalleryImages.class);
				startActivity(i);
				}
		});
	}

	@Override
	public void onBackPressed() {
		
		// Back skips default handling. It opens MenuActivity with CLEAR_TOP and SINGLE_TOP,
		// then finishes the current instance.
		Intent i = new Intent(getApplicationContext(),MenuActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		finish();
	}

	
}
