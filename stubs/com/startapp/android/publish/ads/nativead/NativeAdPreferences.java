/*
 * Stand-in for the StartApp SDK's native ad request settings: no ad is served, so nothing is kept.
 */
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
	public NativeAdPreferences setAdsNumber(int adsNumber) {
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		return this;
	}

	public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
		return this;
	}
}
