/*
 * Opens the settings screen from the main screen and checks each control. Both speed dialogs show
 * a stored speed of 3 as "3/10" and a bar at 30; releasing the bar at 47 saves 4 for that speed
 * alone. The rotation button flips the stored stop flag and its own background, the background
 * button opens the chooser, and Back returns to the wallpaper chooser with only the clear-top flag
 * and finishes.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened by the main screen's Settings button. */
public class SettingsActivityTest extends AppTestBase {

	private SettingsActivity openSettings() {
		main.findViewById(R.id.btnSetting).performClick();
		return follow(main, SettingsActivity.class);
	}

	/** Opens a speed dialog on a stored speed of 3, moves its bar to 47 and releases it. */
	private void checkSpeedDialog(SettingsActivity settings, int button, int text, int bar,
			int close, boolean speedB) {
		settings.findViewById(button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView shown = (TextView) dialog.findViewById(text);
		SeekBar seekBar = (SeekBar) dialog.findViewById(bar);
		assertEquals("3/10", shown.getText().toString());
		// The bar holds ten times the speed, so 3 shows as 30.
		assertEquals(30, seekBar.getProgress());

		seekBar.setProgress(47);
		// The value is saved on release, so the listener's stop callback is called by hand after
		// the move.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertEquals("4/10", shown.getText().toString());
		// 47 divided by ten with the remainder dropped gives 4.
		assertEquals(4, speedB ? Prefs.getBspeed(settings) : Prefs.getAspeed(settings));
		// The other speed must keep its 3, showing each dialog writes only its own key.
		assertEquals(3, speedB ? Prefs.getAspeed(settings) : Prefs.getBspeed(settings));

		dialog.findViewById(close).performClick();
		assertFalse(dialog.isShowing());
	}

	private static void storeSpeeds(Context context) {
		Prefs.setAspeed(context, 3);
		Prefs.setBspeed(context, 3);
	}

	@Test
	public void speedADialogShowsAndSavesSpeedA() {
		// Written through the main screen's context; the settings screen reads the same app
		// preferences.
		storeSpeeds(main);
		checkSpeedDialog(openSettings(), R.id.A_speed, R.id.txtPercentage, R.id.brightbar,
				R.id.close, false);
	}

	@Test
	public void speedBDialogShowsAndSavesSpeedB() {
		storeSpeeds(main);
		checkSpeedDialog(openSettings(), R.id.B_speed, R.id.txtPercentage1, R.id.brightbar1,
				R.id.close1, true);
	}

	@Test
	public void rotationButtonFlipsFlagAndBackground() {
		SettingsActivity settings = openSettings();
		android.view.View button = settings.findViewById(R.id.button1);
		// Running rotation shows the unrotate image; a stopped rotation shows rotate.
		assertEquals(R.drawable.unrotate, resourceOf(button.getBackground()));

		button.performClick();
		assertTrue(Prefs.getRotationStopped(settings));
		assertEquals(R.drawable.rotate, resourceOf(button.getBackground()));

		button.performClick();
		assertFalse(Prefs.getRotationStopped(settings));
		assertEquals(R.drawable.unrotate, resourceOf(button.getBackground()));
	}

	@Test
	public void backgroundButtonOpensChooser() {
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.B_background).performClick();
		follow(settings, BackgroundSlideActivity.class);
	}

	@Test
	public void backReturnsToWallpaperChooser() {
		SettingsActivity settings = openSettings();
		settings.onBackPressed();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(LiveWallpaperActivity2.class.getName(), next.getComponent().getClassName());
		// assertEquals on the whole flag set means clear-top must be the only flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
		assertTrue(settings.isFinishing());
	}
}
