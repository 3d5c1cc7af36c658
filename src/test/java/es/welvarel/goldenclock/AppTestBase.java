package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as it joins itself: MainActivity first, then the screens its intents open. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** Counts the StartApp requests that an ads call ends on. */
	public static class RecordingStartAppAd extends StartAppAd {
		public int loads;

		public RecordingStartAppAd(Context context) {
			super(context);
		}

		@Override
		public void loadAd(AdEventListener listener) {
			loads++;
			super.loadAd(listener);
		}
	}

	protected MainActivity main;
	protected RecordingStartAppAd startAppAd;

	@Before
	public void startMain() {
		PagePosition.POSITION = 0;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		startAppAd = new RecordingStartAppAd(main);
		ReflectionHelpers.setField(MainActivity.statusClub_Ads, "startAppAd", startAppAd);
	}

	@After
	public void resetPosition() {
		PagePosition.POSITION = 0;
	}

	/** Opens the screen that from started last, checking that it is the expected one. */
	protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Disconnects both networks, as the ads library reads them (types 0 and 1). */
	public static void goOffline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type = 0; type <= 1; type++) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					NetworkInfo.State.DISCONNECTED));
		}
	}

	protected static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}
}
