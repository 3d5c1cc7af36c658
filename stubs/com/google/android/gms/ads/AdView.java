/*
 * Stand-in for the Google Mobile Ads SDK's banner view: it shows nothing, and each load fails
 * (see BaseAdView).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
	public AdView(Context context) {
		super(context);
	}
}
