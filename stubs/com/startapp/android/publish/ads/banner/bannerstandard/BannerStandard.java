/*
 * Stand-in for the StartApp SDK's banner: an empty view, as no ad is served here.
 */
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerStandard extends FrameLayout {
	public BannerStandard(Context context) {
		super(context);
	}
}
