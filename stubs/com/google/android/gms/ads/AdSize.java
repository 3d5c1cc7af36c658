/*
 * Stand-in for the Google Mobile Ads SDK's ad size: no ad is served, so no size is laid out.
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final int FULL_WIDTH = -1;
	/** Full width, with the height left to the SDK (-2). */
	public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, -2);

	public AdSize(int width, int height) {
	}
}
