/*
 * Menu screen with two text buttons: start leads into the setup flow at HowActivity and preview
 * opens Preview. No extras are passed, and the menu is not finished, so it stays beneath either
 * screen.
 */
package com.ct.valentine.photochanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MenuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		TextView start = (TextView) findViewById(R.id.start);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),HowActivity.class);
				startActivity(i);
			}
		});

		TextView preview = (TextView) findViewById(R.id.preview);
		preview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),Preview.class);
				startActivity(i);
			}
		});
	}
}
