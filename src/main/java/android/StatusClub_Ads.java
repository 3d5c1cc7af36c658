/*
 * Wraps AdMob and StartApp ads behind one helper: the constructor preloads an AdMob interstitial,
 * and the banner, native and interstitial methods each try AdMob first and fall back to a StartApp
 * ad when AdMob fails. The StartApp native path runs through the shared nativeAdListener, which
 * paints whichever container was stored last as its background and keeps the chosen ad in
 * nativeAdDetails for click forwarding. Shown ads move counters through scads: an AdMob success
 * sets the splash counter to 0, and StartApp fallbacks add 1 to it, which Splash_Screen then
 * reads.
 */
package android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Holds per-instance state shared between the public methods and their asynchronous callbacks, so
 * the latest call on an instance decides which container a StartApp native ad is drawn into.
 */
public class StatusClub_Ads {
	Context context;
	StartAppAd startAppAd;
	StartAppNativeAd startAppNativeAd;
	RelativeLayout container;
	/**
	 * Set only by nativeAdListener and read by the container click handlers; stays null until a
	 * StartApp native ad arrives, so clicks before that do nothing.
	 */
	NativeAdDetails nativeAdDetails=null;
	ImageView imageView=null;
	TextView textView=null;
	String adUnitId="";
	/**
	 * Computed once from screen density and passed to every StartApp native request.
	 */
	int primaryImageSize;
	/**
	 * Static, so every instance shares and replaces the same interstitial objects.
	 */
	public static InterstitialAd interstitialAds,interstitialAds1;
	/**
	 * Splash counter value at which Splash_Screen resets it to 0 instead of disabling the StartApp
	 * splash.
	 */
	static int splashResetValue=1;

	/**
	 * Builds both StartApp clients and starts loading an AdMob interstitial right away, so
	 * Intrestial has an ad object to check.
	 */
	public StatusClub_Ads(Context context, String adUnitId) {
		this.context = context;
		this.adUnitId=adUnitId;
		startAppAd = new StartAppAd(this.context);
		startAppNativeAd = new StartAppNativeAd(this.context);
		primaryImageSize = getPrimaryImageSize(this.context);
		Load_Google_Itrestial_Ads(this.context,adUnitId);
	
	}
	
	
	/**
	 * Acts only while the splash counter is below 10. Counter 0 disables the StartApp splash and
	 * becomes 1; counter 1 resets to 0, so successive calls alternate. At 10 or more nothing
	 * changes.
	 */
	public void Splash_Screen(Context context)
	{
		if(scads.getsplash(context)<10)
		{
			if(scads.getsplash(context)==splashResetValue)
		{
			scads.setsplash(context, 0);
		}else{
			StartAppAd.disableSplash();
			scads.setsplash(context, scads.getsplash(context)+1);
		}
		}
	}
	
	
	/**
	 * Adds an AdMob smart banner to the container; the container becomes visible only once some
	 * banner loads.
	 */
	public void Banner(final RelativeLayout container, final Context context,final String adUnitId)
	{
		final AdView mAdView = new AdView(context);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(adUnitId);
		AdRequest mAdRequest = new AdRequest.Builder().build();
		mAdView.loadAd(mAdRequest);
		container.addView(mAdView);
		
		
		mAdView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				container.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}

			// Falls back to a StartApp banner when the AdMob banner fails
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Falls back to a StartApp banner pinned to the bottom center of the container.
				DisplayMetrics displayMetrics = StatusClub_Ads.this.context.getResources()
						.getDisplayMetrics();
				// Container height becomes one eleventh of screen height, e.g. 1920 / 11 = 174 px.
				int heightPixels = displayMetrics.heightPixels / 11;
				container.getLayoutParams().height = heightPixels;
					BannerStandard bannerStandard = new BannerStandard(context);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				container.setBackgroundColor(Color.TRANSPARENT);
				container.setVisibility(View.VISIBLE);
					container.addView(bannerStandard, params);
			}
		});
	}
	
	
	
	/**
	 * Replaces the static interstitialAds with a new request; any exception while building it is
	 * swallowed, leaving the previous object in place.
	 */
	public void  Load_Google_Itrestial_Ads(Context context,String adUnitId)
	{

		try{
	         AdRequest adRequest = new AdRequest.Builder().build();
	         interstitialAds = new InterstitialAd(context);
	         interstitialAds.setAdUnitId(adUnitId);
	         interstitialAds.loadAd(adRequest);
	         interstitialAds.setAdListener(new com.google.android.gms.ads.AdListener() {
						
						@Override
						public void onAdLoaded() {
						 }
						
						@Override
						public void onAdFailedToLoad(int errorCode) {
							 
						}

						// Reloads the next interstitial once the current one is closed
						@Override
						public void onAdClosed() {
							// Creating a fresh request after each close means the next Intrestial
							// call can find a loaded ad without any extra setup.
							Load_Google_Itrestial_Ads(
									StatusClub_Ads.this.context,
									StatusClub_Ads.this.adUnitId);

						}
					});
			    
		}catch(Exception e){}
	}
	
	
	/**
	 * Requires interstitialAds to be non-null, which the constructor arranges. A loaded AdMob ad
	 * is shown, the splash counter reset and the rewardg counter raised; otherwise a StartApp
	 * interstitial is requested instead.
	 */
	public void Intrestial(Context context)
	{
		if (interstitialAds.isLoaded())
		{
			interstitialAds.show();
			scads.setsplash(this.context, 0);
			scads.setrewardg(this.context, scads.getrewardg(this.context)+1);
		}
		else
		{
			
			startAppAd.loadAd(new AdEventListener() {
				
				@Override
				public void onReceiveAd(Ad ad) {
					startAppAd.showAd();
					scads.setreward(StatusClub_Ads.this.context, scads.getreward(StatusClub_Ads.this.context)+1);
					scads.setsplash(StatusClub_Ads.this.context, scads.getsplash(StatusClub_Ads.this.context)+1);
					// After a StartApp fallback, AdMob is asked for a new interstitial for the
					// next call.
					Load_Google_Itrestial_Ads(StatusClub_Ads.this.context,StatusClub_Ads.this.adUnitId);
				}
				
				@Override
				public void onFailedToReceiveAd(Ad ad) {
				
				}
			});
			
		}
	}
	
	/**
	 * Uses its own static interstitialAds1 and shows it as soon as it loads, with no separate
	 * isLoaded check by the caller.
	 */
	public void Itrestial_Ads_Compelsry(Context context,String adUnitId)
	{
			try{
				 AdRequest adRequest = new AdRequest.Builder().build();
		         interstitialAds1 = new InterstitialAd(context);
		         interstitialAds1.setAdUnitId(adUnitId);
		         interstitialAds1.loadAd(adRequest);
		         interstitialAds1.setAdListener(new com.google.android.gms.ads.AdListener() {
							
							@Override
							public void onAdLoaded() {
							    interstitialAds1.show();	
								
							}
							
							@Override
							public void onAdFailedToLoad(int errorCode) {
								// On AdMob failure a StartApp interstitial is shown instead,
								// raising the reward and splash counters; unlike Intrestial, no
								// AdMob reload follows.
								startAppAd.loadAd(new AdEventListener() {
									
									@Override
									public void onReceiveAd(Ad ad) {
										startAppAd.showAd();
										scads.setreward(StatusClub_Ads.this.context, scads.getreward(StatusClub_Ads.this.context)+1);
										scads.setsplash(StatusClub_Ads.this.context, scads.getsplash(StatusClub_Ads.this.context)+1);
										
									}
									
									@Override
									public void onFailedToReceiveAd(Ad ad) {
									
									}
								});
								 
							}
			   });
				    
			}catch(Exception e){}
	}
	
	/**
	 * Requests a full-width AdMob native express ad 300 dp tall. The container is stored first
	 * because the StartApp fallback draws into the field, not the parameter.
	 */
	public void Native_Large(final RelativeLayout container, final Context context,
			final String adUnitId) {
			this.container=container;
				final NativeExpressAdView adView = new NativeExpressAdView(context);
				adView.setAdUnitId(adUnitId);
				adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 300));
				AdRequest request = new AdRequest.Builder().build();
				adView.loadAd(request);
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
	
							startAppNativeAd.loadAd(
									new NativeAdPreferences()
											.setAdsNumber(1)
											.setAutoBitmapDownload(true)
											.setPrimaryImageSize(
													StatusClub_Ads.this.primaryImageSize),
									nativeAdListener);
							
							// Container clicks are forwarded to the StartApp ad once
							// nativeAdDetails is set.
							StatusClub_Ads.this.container.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(nativeAdDetails!=null)
									{
									nativeAdDetails.sendClick(context);
									}
								}
								
							});
							
							scads.setsplash(context, scads.getsplash(context)+1);
						}
	
					
					@Override
					public void onAdLeftApplication() {
						super.onAdLeftApplication();
					}
	
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						// The AdMob view is added to the container only after it loads, so a
						// failed load leaves the container untouched by AdMob.
						container.setVisibility(View.VISIBLE);
						container.addView(adView);
						scads.setsplash(context, 0);
					}
	
				});
	}
	
	/**
	 * Same flow as Native_Large with a 150 dp tall AdMob ad.
	 */
	public void Native_Medium(final RelativeLayout container, final Context context,
			final String adUnitId) {
			this.container=container;
				final NativeExpressAdView adView = new NativeExpressAdView(context);
				adView.setAdUnitId(adUnitId);
				adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
				AdRequest request = new AdRequest.Builder().build();
				adView.loadAd(request);
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
	
							startAppNativeAd.loadAd(
									new NativeAdPreferences()
											.setAdsNumber(1)
											.setAutoBitmapDownload(true)
											.setPrimaryImageSize(
													StatusClub_Ads.this.primaryImageSize),
									nativeAdListener);
							
							StatusClub_Ads.this.container.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(nativeAdDetails!=null)
									{
									nativeAdDetails.sendClick(context);
									}
								}
								
							});
							
							scads.setsplash(context, scads.getsplash(context)+1);
						}
	
					
					@Override
					public void onAdLeftApplication() {
						super.onAdLeftApplication();
					}
	
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						container.setVisibility(View.VISIBLE);
						container.addView(adView);
						scads.setsplash(context, 0);
					}
	
				});
	}
	
	/**
	 * Skips AdMob and loads one StartApp native ad straight into the given container, then counts
	 * it against the splash counter immediately, before the ad arrives.
	 */
	public void Startapp_Native_Ads(RelativeLayout container, final Context context)
	{
			this.container=container;
			startAppNativeAd.loadAd(
					new NativeAdPreferences()
							.setAdsNumber(1)
							.setAutoBitmapDownload(true)
							.setPrimaryImageSize(primaryImageSize),
					nativeAdListener);
			
			this.container.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(nativeAdDetails!=null)
					{
					nativeAdDetails.sendClick(context);
					}
				}
				
			});
			
			scads.setsplash(context, scads.getsplash(context)+1);
		
	}

	/**
	 * Takes the first returned ad; if the list is empty, a previously received nativeAdDetails is
	 * kept and shown again.
	 */
	public AdEventListener nativeAdListener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad ad) {
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();

			if (ads.size() > 0) {
				nativeAdDetails = ads.get(0);
			}

			if (null != nativeAdDetails) {

				nativeAdDetails.sendImpression(context);
				StatusClub_Ads.this.container.setVisibility(View.VISIBLE);
				// The ad image is drawn as the container background, scaled to a fixed share of
				// the screen.
				StatusClub_Ads.this.container
						.setBackgroundDrawable(scale_Drawable(new BitmapDrawable(nativeAdDetails.getImageBitmap())));
			}

		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
		}
	};

	/**
	 * Anything other than a BitmapDrawable, including null, comes back unchanged.
	 */
	public Drawable scale_Drawable(Drawable image) {
		if ((image == null) || !(image instanceof BitmapDrawable)) {
			return image;
		}

		Bitmap b = ((BitmapDrawable) image).getBitmap();
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		// Target size is width / 1.3 truncated by height / 4, e.g. a 1080x1920 screen gives
		// 830x480, ignoring the bitmap's own aspect ratio.
		Bitmap bitmapResized = Bitmap.createScaledBitmap(b,
				(int) (displayMetrics.widthPixels / 1.3),
				displayMetrics.heightPixels / 4, false);
		image = new BitmapDrawable(context.getResources(), bitmapResized);

		return image;
	}


	/**
	 * Density 2.0 and above gives 4, 1.0 up to 2.0 gives 6, below 1.0 gives 2; for example density
	 * 2.625 gives 4 and 0.75 gives 2.
	 */
	private static int getPrimaryImageSize(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		if (density >= 4.0) {
			return 4;
		}
		if (density >= 3.0) {
			return 4;
		}
		if (density >= 2.0) {
			return 4;
		}
		if (density >= 1.5) {
			return 6;
		}
		if (density >= 1.0) {
			return 6;
		}
		return 2;
	}

}
