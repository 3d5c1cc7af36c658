/*
 * Stand-in for the StartApp SDK's served native ad. None is served here, so nothing implements it.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

public interface NativeAdDetails {
	void sendClick(Context context);

	void sendImpression(Context context);

	Bitmap getImageBitmap();
}
