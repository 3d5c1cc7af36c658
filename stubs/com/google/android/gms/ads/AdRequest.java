/*
 * Stand-in for the Google Mobile Ads SDK's ad request: it carries nothing, as no ad is served.
 */
package com.google.android.gms.ads;

public class AdRequest {
	/** The error a load reports here: no ad was there to serve. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
