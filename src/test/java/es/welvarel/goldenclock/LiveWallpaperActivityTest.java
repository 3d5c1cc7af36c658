package es.welvarel.goldenclock;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older wallpaper screen: opening it runs onCreate on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperActivityTest {

	@Test(timeout = 10000)
	public void createReturnsHoldingTheBaseContext() {
		LiveWallpaperActivity activity = Robolectric.buildActivity(LiveWallpaperActivity.class)
				.create().get();
		assertSame(activity.getBaseContext(), activity.baseContext);
	}
}
