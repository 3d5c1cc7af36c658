/*
 * Builds the wallpaper service as the system would and drives its engines by hand, reading their
 * private fields through reflection. One test checks that each frame turns two angles by amounts
 * taken from the stored speeds, that a stored stop freezes them and that hiding the engine ends
 * its frames. The other runs under native graphics so bitmaps hold real pixels, and checks that
 * each engine fits its background to its own surface size. Frames are run by idling Robolectric's
 * main looper, so time advances only when the test says.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The wallpaper: the system creates the service and its engine, which draws on its own loop. */
@RunWith(RobolectricTestRunner.class)
public class GoldenClockWallpaperTest {

	private static float angle(WallpaperService.Engine engine, String name) {
		// The angles are private floats, so they are read by field name.
		return ReflectionHelpers.<Float>getField(engine, name);
	}

	@Test
	public void framesTurnBySpeedsUnlessStoppedAndEndWhenHidden() {
		GoldenClockWallpaper service = Robolectric.setupService(GoldenClockWallpaper.class);
		// Set before onCreateEngine, so the engine's first frame already uses them.
		Prefs.setAspeed(service, 4);
		Prefs.setBspeed(service, 5);
		WallpaperService.Engine engine = service.onCreateEngine();
		// Stands for the system's attach, after which lockCanvas() hands out a canvas.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);

		ShadowLooper.idleMainLooper();
		// With speeds 4 and 5, one run of the looper leaves angle1 at 2 and angle2 at 1.
		assertEquals(2f, angle(engine, "angle1"), 0f);
		assertEquals(1f, angle(engine, "angle2"), 0f);

		Prefs.setRotationStopped(service, true);
		// Advancing 1 ms runs the next due frame; with rotation stopped the angles must not
		// change.
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(2f, angle(engine, "angle1"), 0f);
		assertEquals(1f, angle(engine, "angle2"), 0f);

		Prefs.setRotationStopped(service, false);
		engine.onVisibilityChanged(false);
		// Hidden, the engine draws no more frames even across 100 ms, so angle1 stays at 2.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(2f, angle(engine, "angle1"), 0f);
	}

	private static Bitmap resize(WallpaperService.Engine engine, int width, int height) {
		// The surface holder comes from the engine itself, so the call looks as it would from the
		// system.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
		return ReflectionHelpers.getField(engine, "background0");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eachEngineFitsItsSurfaceFromTheDecodedArt() {
		GoldenClockWallpaper service = Robolectric.setupService(GoldenClockWallpaper.class);
		WallpaperService.Engine home = service.onCreateEngine();
		// Two engines from one service, like the home screen and a preview; each must keep its own
		// bitmap.
		WallpaperService.Engine preview = service.onCreateEngine();

		Bitmap tiny = resize(home, 4, 4);
		Bitmap full = resize(home, 480, 800);
		resize(preview, 240, 400);
		// Once the 480 by 800 copy replaces it, the 4 by 4 copy has been recycled.
		assertTrue(tiny.isRecycled());
		assertEquals(480, full.getWidth());
		// Resizing the preview engine must not replace the home engine's background.
		assertEquals(full, ReflectionHelpers.getField(home, "background0"));
		assertEquals(480, (int) ReflectionHelpers.<Integer>getField(home, "width"));
		assertEquals(800, (int) ReflectionHelpers.<Integer>getField(home, "height"));
		// The art's border, lost if the 4 x 4 copy were scaled up again.
		assertEquals(0xff5a3d0a, full.getPixel(10, 10));
	}
}
