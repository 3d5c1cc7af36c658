/*
 * Finds the launcher activity as the system does, by asking the package manager which activity in
 * this package answers a main launcher intent, then builds it. Exactly one match is required, so a
 * second launcher entry fails the test. The built screen must hold both buttons and an ads
 * container whose one child is a web view.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start: the launcher activity that the manifest names opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launcherOpensMainScreen() throws Exception {
		// setPackage keeps matches to this app, so launchers of other installed packages are not
		// counted.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		assertEquals(1, found.size());

		// The class is loaded by the name the manifest gives, so the test follows any rename of
		// the launcher.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class
				.forName(found.get(0).activityInfo.name);
		Activity main = Robolectric.buildActivity(launcher).setup().get();

		assertTrue(main.findViewById(R.id.btnSetting) instanceof Button);
		assertTrue(main.findViewById(R.id.btnSetWallPaper) instanceof Button);
		RelativeLayout ads = (RelativeLayout) main.findViewById(R.id.StatusClubAdsService);
		// The slider web view is added only while online; Robolectric's default network state
		// counts as online.
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof WebView);
	}
}
