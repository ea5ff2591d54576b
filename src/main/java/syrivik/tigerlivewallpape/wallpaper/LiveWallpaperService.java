/*
 * Live wallpaper that draws the chosen background bitmap and, when Setting.checkboxChecked is
 * true, pan bitmaps falling down the screen. onCreate copies the stored choices into the Setting
 * statics before any engine is built. Each engine decodes its bitmaps, and drawFrame then clears,
 * draws, moves every pan down and reposts itself with no delay while visible. Because
 * currentWallpaper is static and Setting replaces it on a preference change, the next frame shows
 * the new background without a new engine.
 */
package syrivik.tigerlivewallpape.wallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallpaperService extends WallpaperService {
	/**
	 * Written by the engine constructor and by Setting, and read on every frame.
	 */
	static public Bitmap currentWallpaper;
	/**
	 * Top-left pixel positions. X values stay fixed and Y values grow each frame. secondPan7X is
	 * never assigned, so it keeps the int default of 0.
	 */
	int pan1X,pan2X,pan3X,pan4X,pan5X,pan6X,pan7X,pan8X,
	pan1Y,pan2Y,pan3Y,pan4Y,pan5Y,pan6Y,pan7Y,pan8Y,
	secondPan6X,secondPan6Y,secondPan3X,secondPan3Y,
	secondPan2X,secondPan2Y,secondPan5X,secondPan5Y,
	secondPan7X,secondPan7Y;


	@Override
	public void onCreate() {
		super.onCreate();
		// After a process restart the statics in Setting are back at their initial values, so the
		// stored choices are read here.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The key matches the ListPreference in Setting. If nothing is stored, the current static
		// value is kept.
		Setting.selectedWallpaper = prefs.getString("settings", Setting.selectedWallpaper);
		Setting.checkboxChecked = prefs.getBoolean("checkboxPref", true);
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	class LiveWallpaperEngine extends Engine {

		/**
		 * The Handler posts to the looper of the thread that builds the engine, so drawRunnable
		 * runs there.
		 */
		private final Handler handler = new Handler();
		private final Runnable drawRunnable = new Runnable() {

			@Override
			public void run() {
				drawFrame();
			}
		};

		private boolean visible = true;

		LiveWallpaperEngine() {
			// selectedWallpaper must parse to an index from 0 to 5. For example, "2" decodes
			// tiger3.
			currentWallpaper = BitmapFactory
					.decodeResource(
							LiveWallpaperService.this.getResources(),
							Setting.wallpaperIcons[Integer
							                       .parseInt(Setting.selectedWallpaper)]);

			pan1=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan1);
			pan2=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan2);
			pan3=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan3);
			pan4=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan4);
			pan5=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan5);
			pan6=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan6);
			pan7=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan7);
			pan8=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan8);
			pan9=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan9);
			pan10=BitmapFactory.decodeResource(
					LiveWallpaperService.this.getResources(),
					R.drawable.pan10);
			// Negative Y values start the pans above the top edge, staggered so they enter at
			// different times.
			pan1X=50;
			pan1Y=-110;
			pan2X=110;
			pan2Y=-180;
			pan3X=210;
			pan3Y=-140;
			pan4X=190;
			pan4Y=-290;
			pan5X=250;
			pan5Y=-500;
			pan6X=350;
			pan6Y=-290;
			pan7X=360;
			pan7Y=-600;
			pan8X=70;
			pan8Y=-1400;

			secondPan6X=240;
			secondPan6Y=-200;
			secondPan3X=50;
			secondPan3Y=-1100;
			secondPan2X=100;
			secondPan2Y=-600;
			secondPan5X=80;
			secondPan5Y=-1100;
			secondPan7Y=-1600;
		}

		public Bitmap pan1,pan2,pan3,pan4,pan5,pan6,pan7,pan8,pan9,pan10;
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;

			try {
				canvas = holder.lockCanvas();

				if (canvas != null) {
					// Clearing to black first stops areas outside the background from keeping the
					// previous frame.
					canvas.drawColor(Color.BLACK);
					canvas.drawBitmap(currentWallpaper, 0.0f, 0.0f, null);
					if(Setting.checkboxChecked){
					canvas.drawBitmap(pan1, pan1X, pan1Y, null);
					canvas.drawBitmap(pan2, pan2X, pan2Y, null);
					canvas.drawBitmap(pan3, pan3X, pan3Y, null);
					canvas.drawBitmap(pan4, pan4X, pan4Y, null);
					canvas.drawBitmap(pan5, pan5X, pan5Y, null);
					canvas.drawBitmap(pan6, pan6X, pan6Y, null);
					canvas.drawBitmap(pan7, pan7X, pan7Y, null);
					canvas.drawBitmap(pan8, pan8X, pan8Y, null);
					
					// These draws reuse the same bitmaps at other positions, giving extra copies
					// of some pans.
					canvas.drawBitmap(pan6, secondPan6X, secondPan6Y, null);
					canvas.drawBitmap(pan3, secondPan3X, secondPan3Y, null);
					canvas.drawBitmap(pan2, secondPan2X, secondPan2Y, null);
					canvas.drawBitmap(pan5, secondPan5X, secondPan5Y, null);
					canvas.drawBitmap(pan7, secondPan7X, secondPan7Y, null);
				}
					
				// This line and the movement below sit outside the checkbox block, so the pans
				// keep moving even while hidden.
				int height=canvas.getHeight();
				// once the first pan has left the screen, restart all pans above it
				if(pan1Y>height+100){
					pan1Y=-200;
					pan2Y=-1800;
					pan3Y=-930;
					pan4Y=-1130;
					pan5Y=-3000;
					pan6Y=-2130;
					pan7Y=-30;
					pan8Y=-800;
					
					//similarly second
					secondPan6Y=-3900;
					secondPan3Y=-2200;
					secondPan2Y=-1600;
					secondPan5Y=-2500;
					secondPan7Y=-600;
					
				}

				// Speeds are in pixels per frame. Frames are not timed, so on-screen speed follows
				// how fast frames run.
				pan1Y=pan1Y+3;
				pan2Y=pan2Y+5;
				pan3Y=pan3Y+4;
				pan4Y=pan4Y+3;
				pan5Y=pan5Y+6;
				pan6Y=pan6Y+2;
				pan7Y=pan7Y+4;
				pan8Y=pan8Y+5;

				secondPan6Y=secondPan6Y+3;
				secondPan3Y=secondPan3Y+2;
				secondPan2Y=secondPan2Y+3;
				secondPan5Y=secondPan5Y+5;
				secondPan7Y=secondPan7Y+1;

		}

			} finally

			{
				// The canvas is posted only if it was locked. The finally block still posts it if
				// drawing throws.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}

			// Clearing pending runs first keeps only one runnable queued, even when drawFrame is
			// also called directly from onOffsetsChanged.
			handler.removeCallbacks(drawRunnable);
			if (visible) {
				handler.postDelayed(drawRunnable, 0);
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep,
				int xPixelOffset,
				int yPixelOffset) {
			// A home screen scroll draws an extra frame, which also advances every pan.
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
			super.onSurfaceDestroyed(surfaceHolder);
			// Clearing visible stops drawFrame from reposting itself after the surface is gone.
			visible = false;
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onVisibilityChanged(boolean isVisible) {
			// Becoming visible starts the frame loop, and becoming hidden removes the queued
			// frame, which stops it.
			visible = isVisible;
			if (visible) {
				handler.post(drawRunnable);
			} else {
				handler.removeCallbacks(drawRunnable);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
