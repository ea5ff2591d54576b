/*
 * Home screen of the wallpaper app. When the device has a connected network it loads two native
 * ads. One button opens the system preview for LiveWallpaperService, and the other opens the
 * Setting screen.
 */
package syrivik.tigerlivewallpape.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class HomeActivity extends Activity {
	ImageView liveWallpaperButton, settingsButton;
	volatile boolean adsEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.homeactivity);

		// Without a connected network no ad is requested, and both ad views stay empty.
		if(isNetworkAvailable()){
			NativeExpressAdView adView = findViewById(R.id.adView1);
			AdRequest request = new AdRequest.Builder().build();
			adView.loadAd(request);
			// The same variable is reused for the second ad view, with a fresh request.
			adView=findViewById(R.id.adView);
			request = new AdRequest.Builder().build();
			adView.loadAd(request);
		}

		liveWallpaperButton = findViewById(R.id.imageView1);
		settingsButton = findViewById(R.id.imageView2);

		liveWallpaperButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Set before opening the picker so the service draws the pans on its next
					// frame. A service that starts after this reads the stored choice instead.
					Setting.checkboxChecked = true;
					Intent i = new Intent(
							WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					i.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							new ComponentName(HomeActivity.this,
									LiveWallpaperService.class));
					startActivity(i);
				} catch (Exception ex) {
					final Intent intent = new Intent();
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);
				}
			}
		});

		settingsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, Setting.class);
				startActivity(i);
			}
		});
	}
	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. A null active network gives false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo()
				.isAvailable()
				&& connectivityManager.getActiveNetworkInfo()
				.isConnected())
			return true;
		else
			return false;
	}
}
