/*
 * Stand-in for the Google Mobile Ads SDK's native express view: it shows nothing, and each load
 * fails (see BaseAdView).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {
	public NativeExpressAdView(Context context) {
		super(context);
	}
}
