/*
 * Drives the main screen's buttons and its Back key and checks which screen each opens. The
 * settings button must also make one StartApp interstitial request, counted by the recording ad
 * that AppTestBase swapped into the ads object. Back while online opens the exit screen; offline
 * it asks in an alert, whose negative button keeps the app open and whose positive button finishes
 * it without starting anything.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import status.club.ads.Close;

public class MainScreenTest extends AppTestBase {

	@Test
	public void settingsButtonOpensSettingsAndAsksStartAppForAnInterstitial() {
		main.findViewById(R.id.btnSetting).performClick();
		follow(main, SettingsActivity.class);
		// Counts the load made on the recording StartApp ad that AppTestBase placed in the ads
		// object.
		assertEquals(1, startAppAd.loads);
	}

	@Test
	public void setWallpaperButtonOpensWallpaperChooser() {
		main.findViewById(R.id.btnSetWallPaper).performClick();
		follow(main, LiveWallpaperActivity2.class);
	}

	@Test
	public void backOnlineOpensExitScreen() {
		main.onBackPressed();
		follow(main, Close.class);
		// Back online hands over to the exit screen and leaves the main screen running.
		assertFalse(main.isFinishing());
	}

	@Test
	public void backOfflineAsksBeforeExiting() {
		// Both network types are set disconnected, which is what the ads library checks.
		goOffline(main);

		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do You Want To Exit ?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the dismissal posted by the button, so isShowing reads the result.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());
		// Confirming exit finishes the screen and starts nothing else, not even the exit screen.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}
}
