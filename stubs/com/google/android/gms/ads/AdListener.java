package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (the real service is not part of this build). The stand-in
 * ads never call it back.
 */
public class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}

	public void c() {
	}
}
