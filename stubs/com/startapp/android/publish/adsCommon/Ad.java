/*
 * Stand-in for the StartApp SDK's ad: the base of its interstitial and native ads, and what their
 * listeners are handed. A load reports failure, posted to the main thread as the SDK does without
 * a network: no ad is ever served here.
 */
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public abstract class Ad {
	protected void failLoad(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFailedToReceiveAd(Ad.this);
			}
		});
	}
}
