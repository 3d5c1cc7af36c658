package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The wallpaper: the system creates the service and its engine, which draws on its own loop. */
@RunWith(RobolectricTestRunner.class)
public class GoldenClockWallpaperTest {

	private static float angle(WallpaperService.Engine engine, String name) {
		return ReflectionHelpers.<Float>getField(engine, name);
	}

	@Test
	public void framesTurnBySpeedsUnlessStoppedAndEndWhenHidden() {
		GoldenClockWallpaper service = Robolectric.setupService(GoldenClockWallpaper.class);
		Prefs.setAspeed(service, 4);
		Prefs.setBspeed(service, 5);
		WallpaperService.Engine engine = service.onCreateEngine();
		// Stands for the system's attach, after which lockCanvas() hands out a canvas.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);

		ShadowLooper.idleMainLooper();
		assertEquals(2f, angle(engine, "angle1"), 0f);
		assertEquals(1f, angle(engine, "angle2"), 0f);

		Prefs.setSoundPref(service, true);
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(2f, angle(engine, "angle1"), 0f);
		assertEquals(1f, angle(engine, "angle2"), 0f);

		Prefs.setSoundPref(service, false);
		engine.onVisibilityChanged(false);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(2f, angle(engine, "angle1"), 0f);
	}
}
