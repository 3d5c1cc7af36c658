/*
 * Reaches the background chooser the way a user does, main screen to settings to chooser, and
 * swipes across its root view. A swipe from right to left moves to the next of five pages and a
 * swipe from left to right to the previous one. After each swipe the static PagePosition index,
 * the stored background and the shown drawable must all name the same page. AppTestBase resets the
 * index to 0 around each test, so one test's page cannot leak into the next.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

/** The background chooser, opened from the settings screen's Background button. */
public class BackgroundSlideActivityTest extends AppTestBase {

	/**
	 * Index i is the drawable expected on page i; the stored background for that page is i + 1.
	 */
	private static final int[] PAGES = { R.drawable.main_bg0, R.drawable.main_bg1,
			R.drawable.main_bg2, R.drawable.main_bg3, R.drawable.main_bg4 };

	/**
	 * Each follow checks that the click started the expected screen before building it from that
	 * intent.
	 */
	private BackgroundSlideActivity openChooser() {
		main.findViewById(R.id.btnSetting).performClick();
		SettingsActivity settings = follow(main, SettingsActivity.class);
		settings.findViewById(R.id.B_background).performClick();
		return follow(settings, BackgroundSlideActivity.class);
	}

	/**
	 * Only a down and an up, 50 ms apart at height 50, with no move events between them.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	/**
	 * Example: page 3 needs POSITION 3, a stored background of 4 and main_bg3 on screen.
	 */
	private static void assertPage(BackgroundSlideActivity chooser, int page) {
		assertEquals(page, PagePosition.POSITION);
		assertEquals(page + 1, Prefs.getBackground(chooser));
		ImageView shown = (ImageView) chooser.findViewById(R.id.imageView1);
		assertEquals(PAGES[page], resourceOf(shown.getDrawable()));
	}

	@Test
	public void swipesPageThroughBackgroundsAndSaveEach() {
		// Set before the chooser opens, so it starts on page 2 instead of the reset 0.
		PagePosition.POSITION = 2;
		BackgroundSlideActivity chooser = openChooser();
		View root = chooser.findViewById(R.id.rel_layout);
		assertPage(chooser, 2);

		swipe(root, 300, 150);
		assertPage(chooser, 3);
		swipe(root, 150, 300);
		assertPage(chooser, 2);

		// The two shorter swipes cancel out, so the page ends back at 2.
		swipe(root, 300, 200);
		swipe(root, 200, 300);
		assertPage(chooser, 2);
	}

	@Test
	public void firstAndLastPagesStopTheIndex() {
		BackgroundSlideActivity chooser = openChooser();
		View root = chooser.findViewById(R.id.rel_layout);
		// Already on page 0, a backward swipe leaves the index at 0.
		swipe(root, 150, 300);
		assertPage(chooser, 0);

		for (int page = 1; page <= 4; page++) {
			swipe(root, 300, 150);
			assertPage(chooser, page);
		}
		// Clearing the stored value first shows that a forward swipe on the last page saves
		// nothing: it stays 0 and the index stays 4.
		Prefs.setBackground(chooser, 0);
		swipe(root, 300, 150);
		assertEquals(4, PagePosition.POSITION);
		assertEquals(0, Prefs.getBackground(chooser));
	}

	@Test
	public void okClosesChooser() {
		BackgroundSlideActivity chooser = openChooser();
		chooser.findViewById(R.id.btn_ok).performClick();
		assertTrue(chooser.isFinishing());
	}
}
