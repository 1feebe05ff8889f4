/*
 * Lets the user fill six photo slots from the system image picker, and moves on to SelectTime only
 * once all six files exist. Each slot's click starts a pick whose request code is its 1-based slot
 * number. onActivityResult uses that code both to name the file through image(slot) and to index
 * slots[requestCode - 1]. The files on disk, not the views, decide whether Next may proceed, so
 * images stored in an earlier session still count.
 */
package com.ct.valentine.photochanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Six photo slots. Slot i keeps its picked image as auto/image{i}.jpg on external storage, the
 * file that LiveWallpaperService draws, and the request code of its pick is i.
 */
public class GalleryImages extends Activity {

	File auto = new File(Environment.getExternalStorageDirectory(), "auto");
	ImageView[] slots = new ImageView[6];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);

		int[] ids = { R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6 };
		for (int i = 0; i < slots.length; i++) {
			// Request codes start at 1 to match the file numbering: the third view (i = 2) picks
			// with code 3 and lands in image3.jpg.
			final int slot = i + 1;
			slots[i] = (ImageView) findViewById(ids[i]);
			slots[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(pick, slot);
				}
			});
		}

		TextView next = (TextView) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops at the first missing file: with image1 to image5 present and image6
				// absent, the toast shows and SelectTime is not started.
				for (int i = 1; i <= slots.length; i++) {
					if (!image(i).exists()) {
						Toast.makeText(getApplicationContext(), "Please select all six images", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				Intent i = new Intent(getApplicationContext(),SelectTime.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Maps a 1-based slot to its file, e.g. 4 gives auto/image4.jpg.
	 */
	File image(int slot) {
		return new File(auto, "image" + slot + ".jpg");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the slot's earlier file and view untouched.
		if (resultCode != RESULT_OK) {
			return;
		}
		File file = image(requestCode);
		try {
			auto.mkdirs();
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			// Copies the picked content byte for byte, so the stored file keeps the picker's own
			// encoding.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			// The view is decoded from the stored file, so it shows exactly what was written.
			slots[requestCode - 1].setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
		} catch (IOException e) {
			Log.e("GalleryImages", "" + e);
		}
	}
}
