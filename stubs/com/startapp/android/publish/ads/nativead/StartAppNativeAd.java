/*
 * Stand-in for the StartApp SDK's native ad: each load fails (see Ad), so it never holds an ad.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
	public StartAppNativeAd(Context context) {
	}

	public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		failLoad(listener);
		return true;
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return new ArrayList<NativeAdDetails>();
	}
}
