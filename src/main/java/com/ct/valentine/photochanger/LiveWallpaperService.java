/*
 * Runs a live wallpaper that cycles full-screen through six photos read from an auto folder on
 * external storage. Each engine loads the photos when it is built. While the wallpaper is visible,
 * a Handler loop calls doDraw and posts the next call 10 ms after each frame. doDraw reads the
 * INTERVAL preference every frame and advances a frame counter whose range picks the photo. The
 * photos, counter, canvas and init flag are fields of the service, not the engine, so every engine
 * it creates shares them and a newer engine overwrites the photos.
 */
package com.ct.valentine.photochanger;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

@SuppressLint("NewApi") public class LiveWallpaperService extends WallpaperService {

	
	SharedPreferences prefs;
	public static final String SHARED_PREFS_NAME = "mywallsound";
	String val,froms;
	private SoundPool soundPool;
	private int soundID;
	AudioManager audioManager;
	float actVolume, maxVolume, volume;
	int soundval,k;
	boolean CheckSoundOff,CheckSoundOn;

	File sdcard = Environment.getExternalStorageDirectory();
	Bitmap mImage1, mImage2, mImage3, mImage4, mImage5, mImage6, bitmap, bitmap1, bitmap2, bitmap3;
	/**
	 * animcount counts frames within the current photo cycle; init marks that speed has been
	 * chosen from the first canvas.
	 */
	int animcount = 0,init=0,speed,animseq = 0;
	int counter;
 
	private int mCanvasHeight, mCanvasWidth;
	Rect rect;
	
	boolean plays = false,loaded=false;
	
	int touchval = 0;
	Canvas c = null;
	Paint pt = new Paint();
	
	@Override
	public void onCreate() {
		super.onCreate();
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// MAIN is read once here, with IMAGES as its default; INTERVAL is instead read on every
		// frame in doDraw.
		froms = prefs.getString("MAIN", "IMAGES");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new MyWallpaperEngine();
	}

	class MyWallpaperEngine extends Engine {
		
		/**
		 * Created on the thread that builds the engine, so drawRunner and doDraw run on that
		 * thread.
		 */
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable() {

			@Override
			public void run() {
				doDraw();
			}
		};
		private boolean visible = true;

		public MyWallpaperEngine() 
		{
			pt.setColor(Color.WHITE);
			// decodeFile returns null for a file that is missing or does not decode. Such an image
			// is drawn black, as drawBitmap throws on null.
			mImage1 = BitmapFactory.decodeFile(sdcard.getAbsolutePath()+ "/auto/image1.jpg");
			mImage2 = BitmapFactory.decodeFile(sdcard.getAbsolutePath()+ "/auto/image2.jpg");
			mImage3 = BitmapFactory.decodeFile(sdcard.getAbsolutePath()+ "/auto/image3.jpg");
			mImage4 = BitmapFactory.decodeFile(sdcard.getAbsolutePath()+ "/auto/image4.jpg");
			mImage5 = BitmapFactory.decodeFile(sdcard.getAbsolutePath()+ "/auto/image5.jpg");
			mImage6 = BitmapFactory.decodeFile(sdcard.getAbsolutePath()+ "/auto/image6.jpg");
			// A single 1x1 bitmap fills every missing slot and is scaled by drawBitmap to the full
			// canvas.
			Bitmap blank = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
			if (mImage1 == null) mImage1 = blank;
			if (mImage2 == null) mImage2 = blank;
			if (mImage3 == null) mImage3 = blank;
			if (mImage4 == null) mImage4 = blank;
			if (mImage5 == null) mImage5 = blank;
			if (mImage6 == null) mImage6 = blank;
	
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				// Starts the loop; doDraw keeps it going by reposting itself while visible is
				// true.
				handler.post(drawRunner);
			} else {
				// Drops a pending frame; a doDraw already running also stops, since it checks
				// visible before reposting.
				handler.removeCallbacks(drawRunner);

			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing visible stops doDraw from reposting after the surface is gone.
			this.visible = false;
			handler.removeCallbacks(drawRunner);

		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Draws an extra frame on scroll; this also advances animcount, so scrolling makes the
			// photos change sooner.
			doDraw();

		}
 
		// Draws the image for the current frame and schedules the next frame
		public void doDraw() {
			SurfaceHolder holder = getSurfaceHolder();
			

				prefs = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				// When the value is unset it is "5 sec"; a value matching none of the four modes
				// leaves the locked canvas undrawn before it is posted.
				val = prefs.getString("INTERVAL", "5 sec");
			
				try {
					c = holder.lockCanvas();
					if (c != null) {
						pt.setColor(Color.WHITE);
						mCanvasHeight = c.getHeight();
						mCanvasWidth = c.getWidth();
						// Runs only on the first locked canvas per service instance. Example: a
						// height of 900 gives speed 8, 1200 gives 15, and 480 gives 10.
						if(init==0){
							if(mCanvasHeight<800){
								speed =10;
							}else if(mCanvasHeight>=800 && mCanvasHeight<1000){
								speed =8;
							}else if(mCanvasHeight>=1000){
								speed =15;
							}
							init=1;
						}
						// With a null source rect, each photo is scaled as a whole to fill this
						// canvas, ignoring its aspect ratio.
						rect = new Rect(0, 0, mCanvasWidth, mCanvasHeight);

						// animcount is shared by all intervals and touchval must be 0. After
						// switching from "1 min" at count 5000, the next "2 sec" frame wraps to 0
						// because 5001 >= 420.
						if (val.equalsIgnoreCase("2 sec") && touchval == 0) {
							animcount++;
							// The increment comes before the wrap, so counts run from 0 to 419 and
							// each photo gets 70 frames; for example 419 becomes 420, wraps to 0
							// and shows image1.
							if (animcount >= 420) {
								animcount = 0;
							}
							if (animcount >= 0 && animcount < 70) {
								c.drawBitmap(mImage1, null, rect, null);
							} else if (animcount >= 70 && animcount < 140) {
								c.drawBitmap(mImage2, null, rect, null);
							} else if (animcount >= 140 && animcount < 210) {
								c.drawBitmap(mImage3, null, rect, null);
							} else if (animcount >= 210 && animcount < 280) {
								c.drawBitmap(mImage4, null, rect, null);
							} else if (animcount >= 280 && animcount < 350) {
								c.drawBitmap(mImage5, null, rect, null);
							} else if (animcount >= 350 && animcount < 420) {
								c.drawBitmap(mImage6, null, rect, null);
							}
						}
						if (val.equalsIgnoreCase("5 sec") && touchval == 0) {

							animcount++;
							// Each photo gets 175 frames, 1050 for the cycle.
							if (animcount >= 1050) {
								animcount = 0;
							}
							if (animcount >= 0 && animcount < 175) {
								c.drawBitmap(mImage1, null, rect, null);
							} else if (animcount >= 175 && animcount < 350) {
								c.drawBitmap(mImage2, null, rect, null);
							} else if (animcount >= 350 && animcount < 525) {
								c.drawBitmap(mImage3, null, rect, null);
							} else if (animcount >= 525 && animcount < 700) {
								c.drawBitmap(mImage4, null, rect, null);
							} else if (animcount >= 700 && animcount < 875) {
								c.drawBitmap(mImage5, null, rect, null);
							} else if (animcount >= 875 && animcount < 1050) {
								c.drawBitmap(mImage6, null, rect, null);
							}
						}
						if (val.equalsIgnoreCase("10 sec") && touchval == 0) {

							animcount++;
							if (animcount >= 2100) {
								animcount = 0;
							}
							// 350 frames per image, so 2100 frames for all six.
							if (animcount >= 0 && animcount < 350) {
								c.drawBitmap(mImage1, null, rect, null);
							} else if (animcount >= 350 && animcount < 700) {
								c.drawBitmap(mImage2, null, rect, null);
							} else if (animcount >= 700 && animcount < 1050) {
								c.drawBitmap(mImage3, null, rect, null);
							} else if (animcount >= 1050 && animcount < 1400) {
								c.drawBitmap(mImage4, null, rect, null);
							} else if (animcount >= 1400 && animcount < 1750) {
								c.drawBitmap(mImage5, null, rect, null);
							} else if (animcount >= 1750 && animcount < 2100) {
								c.drawBitmap(mImage6, null, rect, null);
							}
						}
						// Six times the "10 sec" counts: 2100 per image, 12600 for the cycle.
						if (val.equalsIgnoreCase("1 min") && touchval == 0) {
						
							animcount++;
							if (animcount >= 12600) {
								animcount = 0;
							}
							if (animcount >= 0 && animcount < 2100) {
								c.drawBitmap(mImage1, null, rect, null);
							} else if (animcount >= 2100 && animcount < 4200) {
								c.drawBitmap(mImage2, null, rect, null);
							} else if (animcount >= 4200 && animcount < 6300) {
								c.drawBitmap(mImage3, null, rect, null);
							} else if (animcount >= 6300 && animcount < 8400) {
								c.drawBitmap(mImage4, null, rect, null);
							} else if (animcount >= 8400 && animcount < 10500) {
								c.drawBitmap(mImage5, null, rect, null);
							} else if (animcount >= 10500 && animcount < 12600) {
								c.drawBitmap(mImage6, null, rect, null);
							}
						}
					}
				} finally {
					// lockCanvas returns null when no surface is available, so only a canvas that
					// was actually locked is posted.
					if (c != null)
						holder.unlockCanvasAndPost(c);
				}

				// Removing first keeps at most one pending frame, even when doDraw was called from
				// onOffsetsChanged while a frame was already queued.
				handler.removeCallbacks(drawRunner);
				if (visible) {
					handler.postDelayed(drawRunner, 10);
				}
		
		}
	}
}
