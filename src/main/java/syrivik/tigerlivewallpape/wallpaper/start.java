/*
 * Launch screen. When a network is connected it loads two native ads. Its button opens
 * HomeActivity and then requests an interstitial ad, which shows itself once it loads.
 */
package syrivik.tigerlivewallpape.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class start extends Activity {

	ImageView startButton;
	AdRequest adRequest;
	private InterstitialAd interstitialAd;
	volatile boolean adsEnabled = true;

	/**
	 * Each call builds a new InterstitialAd. The field and the local ad point to the same object,
	 * and the listener uses the local one.
	 */
	private void loadInterstitial() {
		final InterstitialAd ad = interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getResources().getString(
				R.string.interstitial_full_screen));
		adRequest = new AdRequest.Builder().build();

		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Gets called if there was an error loading the interstitial.
				super.onAdFailedToLoad(errorCode);

				// A failed load is retried at once with the same request. There is no retry count
				// and no delay.
				ad.loadAd(adRequest);

			}

			@Override
			public void onAdLoaded() {
				// The ad is shown as soon as it finishes loading, provided adsEnabled is true.
				if (adsEnabled)
					ad.show();
			}

			@Override
			public void c() {
				super.c();

			}

		});
		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		if (isNetworkAvailable()) {
			NativeExpressAdView adView = findViewById(R.id.adView1);
			AdRequest request = new AdRequest.Builder().build();
			adView.loadAd(request);
			adView = findViewById(R.id.adView);
			request = new AdRequest.Builder().build();
			adView.loadAd(request);
		}
		startButton = findViewById(R.id.start);
		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// HomeActivity is started first, and the interstitial is requested afterwards.
				Intent i = new Intent(start.this, HomeActivity.class);
				startActivity(i);
				loadInterstitial();
			}

		});

	}

	/**
	 * Gives the same result as the check in HomeActivity: true only for an active network that is
	 * available and connected.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected())
			return true;
		else
			return false;
	}
}
