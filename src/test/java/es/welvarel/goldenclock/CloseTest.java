/*
 * Opens the exit screen by pressing Back on the main screen under Robolectric's default connected
 * network, then checks what it loads and what each of its buttons does. Its web view shows the
 * stored exit prefix joined to the app's package, Yes and No both close it, and Rate opens the
 * store page for the package.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import status.club.ads.Close;
import status.club.ads.SCPref;

/** The exit screen, opened by Back on the main screen while online. */
public class CloseTest extends AppTestBase {

	private Close openExit() {
		// Back opens this screen only while online; MainScreenTest shows the offline path asks in
		// a dialog instead.
		main.onBackPressed();
		return follow(main, Close.class);
	}

	@Test
	public void webViewLoadsStoredExitPrefixAndPackage() {
		Close exit = openExit();
		WebView web = (WebView) exit.findViewById(R.id.webview);
		assertEquals(SCPref.getexit1(exit) + "es.welvarel.goldenclock",
				shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void yesAndNoFinish() {
		Close exit = openExit();
		exit.findViewById(R.id.Yes).performClick();
		assertTrue(exit.isFinishing());

		// A second exit screen is opened so the No button is tested on a screen that is not
		// already finishing.
		exit = openExit();
		exit.findViewById(R.id.No).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void rateOpensStorePage() {
		Close exit = openExit();
		exit.findViewById(R.id.Rate).performClick();
		Intent store = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=es.welvarel.goldenclock", store.getDataString());
	}
}
