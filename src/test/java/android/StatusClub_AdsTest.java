/*
 * Runs each public call of StatusClub_Ads on a bare Robolectric activity where no ad is served, so
 * every call ends on its StartApp fallback, and checks which fallback ran. setUp swaps the
 * object's StartApp interstitial and native fields for recording subclasses before any call, so
 * their load counts show whether a fallback request was made. The fallbacks are posted to the main
 * looper, so tests idle it before asserting. The scads counters show which calls write shared
 * preferences and which leave them at the unset value 0.
 */
package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import es.welvarel.goldenclock.AppTestBase.RecordingStartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

/** The ads library's ad calls; with nothing served, each runs its fallback path. */
@RunWith(RobolectricTestRunner.class)
public class StatusClub_AdsTest {

	/** Counts the StartApp native requests that a call falls back to. */
	static class RecordingNativeAd extends StartAppNativeAd {
		/**
		 * Goes up once per loadAd call and starts at 0, since setUp builds a new instance for each
		 * test.
		 */
		int loads;

		RecordingNativeAd(Context context) {
			super(context);
		}

		@Override
		public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
			// Counted before delegating, so the call is recorded even if the real request fails at
			// once.
			loads++;
			// Delegating keeps the real request and its listener path running, as the code under
			// test expects.
			return super.loadAd(preferences, listener);
		}
	}

	private Activity activity;
	private StatusClub_Ads ads;
	private RecordingStartAppAd startAppAd;
	private RecordingNativeAd nativeAd;
	private RelativeLayout container;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so the ads object gets a
		// live context.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ads = new StatusClub_Ads(activity, "ca-app-pub-0000000000000000/0000000000");
		// Must happen before any ads call; a request made earlier would go to the object's own
		// StartApp ad and not be counted.
		ads.startAppAd = startAppAd = new RecordingStartAppAd(activity);
		ads.startAppNativeAd = nativeAd = new RecordingNativeAd(activity);
		container = new RelativeLayout(activity);
		// Attaching the container as the content view puts it in a live window, as a layout holder
		// would be in the app.
		activity.setContentView(container);
		// Runs work that activity setup posted, so later idles run only what the ads calls post.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void splashScreenAlternatesBelowTen() {
		// From the unset 0 one call gives 1 and a second gives 0 again; a stored 10 is left as it
		// is.
		ads.Splash_Screen(activity);
		assertEquals(1, scads.getsplash(activity));
		ads.Splash_Screen(activity);
		assertEquals(0, scads.getsplash(activity));

		scads.setsplash(activity, 10);
		ads.Splash_Screen(activity);
		assertEquals(10, scads.getsplash(activity));
	}

	@Test
	public void bannerFallsBackToStartAppBanner() {
		// Starting hidden lets the VISIBLE check below show that the fallback itself reveals the
		// container.
		container.setVisibility(View.GONE);
		ads.Banner(container, activity, "ca-app-pub-0000000000000000/0000000001");
		// Right after the call only the AdMob view is in the container; the StartApp banner comes
		// only once the looper runs the failed-load path.
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof AdView);

		ShadowLooper.idleMainLooper();
		assertEquals(2, container.getChildCount());
		assertTrue(container.getChildAt(1) instanceof BannerStandard);
		assertEquals(View.VISIBLE, container.getVisibility());
		// Integer division, so an 800-pixel-high display would give a 72-pixel container.
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 11,
				container.getLayoutParams().height);
	}

	/**
	 * Robolectric gives each test fresh preferences, so 0 here means the call wrote none of the
	 * three counters.
	 */
	private void assertNoCounterChanged() {
		assertEquals(0, scads.getsplash(activity));
		assertEquals(0, scads.getreward(activity));
		assertEquals(0, scads.getrewardg(activity));
	}

	@Test
	public void intrestialEndsOnStartAppRequest() {
		ads.Intrestial(activity);
		ShadowLooper.idleMainLooper();
		assertEquals(1, startAppAd.loads);
		assertNoCounterChanged();
	}

	@Test
	public void compulsoryInterstitialEndsOnStartAppRequest() {
		ads.Itrestial_Ads_Compelsry(activity, "ca-app-pub-0000000000000000/0000000000");
		// Zero before idling shows the StartApp request is posted to the looper, not made inside
		// the call.
		assertEquals(0, startAppAd.loads);
		ShadowLooper.idleMainLooper();
		assertEquals(1, startAppAd.loads);
		assertNoCounterChanged();
	}

	/**
	 * Shared body of the three native tests: after the looper runs, the ads object must hold the
	 * passed layout, have made one StartApp native request and made the layout clickable.
	 */
	private void checkNativeFallback(Consumer<RelativeLayout> call) {
		call.accept(container);
		ShadowLooper.idleMainLooper();
		assertSame(container, ads.container);
		assertEquals(1, nativeAd.loads);
		assertTrue(container.hasOnClickListeners());
		container.performClick();
		// The click takes the splash counter from the unset 0 to 1, the same step Splash_Screen
		// makes from 0.
		assertEquals(1, scads.getsplash(activity));
	}

	@Test
	public void nativeLargeFallsBackToStartAppNative() {
		checkNativeFallback(c -> ads.Native_Large(c, activity, "ca-app-pub-0000000000000000/0000000002"));
	}

	@Test
	public void nativeMediumFallsBackToStartAppNative() {
		checkNativeFallback(c -> ads.Native_Medium(c, activity, "ca-app-pub-0000000000000000/0000000002"));
	}

	@Test
	public void startAppNativeRequestsNativeAd() {
		checkNativeFallback(c -> ads.Startapp_Native_Ads(c, activity));
	}
}
