/*
 * Calls the ads service's public methods on a bare activity with this app's package as the app
 * name and checks the views, preferences, dialogs and intents they produce. Each web view loads a
 * stored address prefix joined to that name, and its client lets plain links load while an ad link
 * opens a download popup. The popup's OK opens the store page of the linked package, Share opens a
 * chooser whose text holds the web store address, and Cancel starts nothing. Network state is set
 * through Robolectric's connectivity shadow to test the online and offline paths.
 */
package status.club.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.R;

import es.welvarel.goldenclock.AppTestBase;
import es.welvarel.goldenclock.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The ads library's own calls, made as MainActivity makes them, with its package as app name. */
@RunWith(RobolectricTestRunner.class)
public class StatusClub_Ads_ServiceTest {

	/**
	 * Joined to each stored prefix to form the address a web view loads.
	 */
	private static final String APP = "es.welvarel.goldenclock";
	/**
	 * The package after the last slash becomes the store id, and the starred name, with '#' read
	 * as a space, becomes the popup's title.
	 */
	private static final String LINK = "http://ads.example/AppMonetise/com.example.game*Fun#Game*"
			+ "file:///nonexistent.png";

	private Activity activity;
	private RelativeLayout layout;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new RelativeLayout(activity);
		activity.setContentView(layout);
	}

	/** A link with no ad in it: no popup, and the web view opens it itself. */
	private static void followPlainLink(WebView view) {
		// false means the client does not take the link over, so the web view loads it itself.
		assertFalse(shadowOf(view).getWebViewClient()
				.shouldOverrideUrlLoading(view, "http://ads.example/about"));
	}

	@Test
	public void constructorStoresLauncherAndFillsOnlyUnsetPrefixes() {
		// Preset so the test can show the constructor keeps a stored prefix instead of overwriting
		// it.
		SCPref.setexit1(activity, "http://exit.example/");
		new StatusClub_Ads_Service(activity, APP);

		// Stores MainActivity as the launcher although a plain Activity is passed in.
		assertEquals(MainActivity.class.getName(), SCPref.getpack(activity));
		assertEquals("http://exit.example/", SCPref.getexit1(activity));
		// Prefixes left unset are filled with SCPref's defaults.
		assertEquals(SCPref.Bottom_Slider, SCPref.getbottom_slider1(activity));
		assertEquals(SCPref.For_Popup, SCPref.getfor_popup1(activity));
		assertEquals(SCPref.For_Heart, SCPref.getfor_heart1(activity));
	}

	@Test
	public void enterAdsAddsSliderOnlyOnline() {
		StatusClub_Ads_Service service = new StatusClub_Ads_Service(activity, APP);
		service.Enter_Ads(activity, layout);
		WebView slider = (WebView) layout.getChildAt(0);
		assertEquals(SCPref.getbottom_slider1(activity) + APP, shadowOf(slider).getLastLoadedUrl());
		followPlainLink(slider);
		// A plain link opens no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());

		RelativeLayout wifiOnly = new RelativeLayout(activity);
		ShadowConnectivityManager networks = shadowOf(
				(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Mobile is left unknown and wifi connected; either network being connected counts as
		// online.
		networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
		new StatusClub_Ads_Service(activity, APP).Enter_Ads(activity, wifiOnly);
		assertEquals(1, wifiOnly.getChildCount());

		RelativeLayout offline = new RelativeLayout(activity);
		AppTestBase.goOffline(activity);
		new StatusClub_Ads_Service(activity, APP).Enter_Ads(activity, offline);
		// With both networks disconnected no view is added.
		assertEquals(0, offline.getChildCount());
	}

	private Dialog followLink(WebView slider) {
		// The shadow web view does not navigate, so the client's override is called directly after
		// loading the link.
		slider.loadUrl(LINK);
		shadowOf(slider).getWebViewClient().shouldOverrideUrlLoading(slider, LINK);
		// Taking over an ad link reloads the slider address, so the slider keeps showing the ad
		// list.
		assertEquals(SCPref.getbottom_slider1(activity) + APP, shadowOf(slider).getLastLoadedUrl());
		Dialog popup = ShadowDialog.getLatestDialog();
		// The title is built from the link's starred name.
		assertEquals("Do You Want To Download '' Fun Game '' ?",
				((TextView) popup.findViewById(R.id.text)).getText().toString());
		return popup;
	}

	@Test
	public void adLinkOpensDownloadPopup() {
		new StatusClub_Ads_Service(activity, APP).Enter_Ads(activity, layout);
		WebView slider = (WebView) layout.getChildAt(0);

		Dialog popup = followLink(slider);
		popup.findViewById(R.id.dialogButtonOK).performClick();
		// OK opens a store page view intent for the linked package, not for this app.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.game", store.getDataString());
		assertFalse(popup.isShowing());

		popup = followLink(slider);
		popup.findViewById(R.id.dialogButtonShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text sits in the chooser's wrapped intent.
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.example.game"));
		assertFalse(popup.isShowing());

		popup = followLink(slider);
		popup.findViewById(R.id.dialogButtonCancel).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(popup.isShowing());

		WebViewClient client = shadowOf(slider).getWebViewClient();
		// A page finishing on the slider address keeps the view visible; any other finished page
		// hides it.
		client.onPageFinished(slider, SCPref.getbottom_slider1(activity) + APP);
		assertEquals(View.VISIBLE, slider.getVisibility());
		slider.loadUrl("http://ads.example/server-error");
		client.onPageFinished(slider, "http://ads.example/server-error");
		assertEquals(View.INVISIBLE, slider.getVisibility());
	}

	@Test
	public void buttonAdsOpensPopupWithBothAddresses() {
		new StatusClub_Ads_Service(activity, APP).Button_Ads(activity, layout);
		Button fun = (Button) layout.getChildAt(0);
		assertEquals("Fun", fun.getText().toString());
		// Animation has no equals, so the blink animation is matched by its duration.
		assertEquals(AnimationUtils.loadAnimation(activity, R.anim.blink).getDuration(),
				fun.getAnimation().getDuration());

		fun.performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		// The popup holds two web views: the popup address on top and the slider address below.
		WebView top = (WebView) popup.findViewById(R.id.Button_Ads_Popup);
		WebView slide = (WebView) popup.findViewById(R.id.Button_Ads_Popup_Slide);
		assertEquals(SCPref.getfor_popup1(activity) + APP, shadowOf(top).getLastLoadedUrl());
		assertEquals(SCPref.getbottom_slider1(activity) + APP, shadowOf(slide).getLastLoadedUrl());
		followPlainLink(top);
		followPlainLink(slide);
	}

	@Test
	public void heartAdsCloseButtonHidesAll() {
		StatusClub_Ads_Service service = new StatusClub_Ads_Service(activity, APP);
		// Heart_Ads does not add its views on every call, so it is tried up to 100 times until
		// something appears.
		for (int tries = 0; tries < 100 && layout.getChildCount() == 0; tries++) {
			service.Heart_Ads(activity, layout);
		}
		// Two children: a layout holding the heart web view, then the close button.
		assertEquals(2, layout.getChildCount());
		RelativeLayout heart = (RelativeLayout) layout.getChildAt(0);
		WebView heartView = (WebView) heart.getChildAt(0);
		Button close = (Button) layout.getChildAt(1);
		assertEquals("X", close.getText().toString());
		followPlainLink(heartView);

		// Close hides the heart layout, its web view and itself.
		close.performClick();
		assertEquals(View.GONE, heart.getVisibility());
		assertEquals(View.GONE, heartView.getVisibility());
		assertEquals(View.GONE, close.getVisibility());
	}
}
