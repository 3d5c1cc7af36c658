/*
 * Stand-in for the StartApp SDK's interstitial: each load fails (see Ad), and there is no splash
 * or ad to show.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	public static void disableSplash() {
	}

	public void loadAd(AdEventListener listener) {
		failLoad(listener);
	}

	public boolean showAd() {
		return false;
	}
}
