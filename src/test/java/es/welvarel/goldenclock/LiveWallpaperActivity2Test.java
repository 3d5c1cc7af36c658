/*
 * Opens the wallpaper chooser from the main screen and checks that it asks the system to change
 * the live wallpaper, naming this app's wallpaper service as the component. The chooser must stay
 * open until that request returns, and a RESULT_OK result must finish it.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The wallpaper chooser, opened by the main screen's Set-wallpaper button. */
public class LiveWallpaperActivity2Test extends AppTestBase {

	@Test
	public void asksForThisWallpaperAndFinishesOnResult() {
		main.findViewById(R.id.btnSetWallPaper).performClick();
		LiveWallpaperActivity2 chooser = follow(main, LiveWallpaperActivity2.class);

		// The request is started for a result, so it shows up here and not among plainly started
		// activities.
		ShadowActivity.IntentForResult sent = shadowOf(chooser).getNextStartedActivityForResult();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, sent.intent.getAction());
		// The extra must name the service by package and full class name, as the system looks it
		// up that way.
		assertEquals(new ComponentName("es.welvarel.goldenclock",
				"es.welvarel.goldenclock.GoldenClockWallpaper"),
				sent.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertFalse(chooser.isFinishing());

		// Only RESULT_OK is fed back here; this test makes no claim about a cancelled result.
		shadowOf(chooser).receiveResult(sent.intent, Activity.RESULT_OK, new Intent());
		assertTrue(chooser.isFinishing());
	}
}
