/*
 * Stand-in for the Google Mobile Ads SDK's interstitial: no ad is served, so it is never loaded and
 * each load fails the way a banner's does (see BaseAdView).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private final BaseAdView loader;

	public InterstitialAd(Context context) {
		loader = new BaseAdView(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		loader.setAdListener(adListener);
	}

	public void loadAd(AdRequest adRequest) {
		loader.loadAd(adRequest);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
