/*
 * Shows an exit-confirmation screen with three buttons and a WebView whose page URL is a prefix
 * from SCPref.getexit1 followed by this app's package name. Yes sends the task to the background
 * and closes the screen, Rate opens this app's store listing, and No only closes the screen. The
 * WebView passes market links to a store app, falling back to the web store, and hides itself when
 * the loaded page's title looks like an error page.
 */
package status.club.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.android.gms.R;

public class Close extends Activity {

	Button yesButton, rateButton, noButton;
	/**
	 * Holds the activity itself, so the click listeners can read the package name.
	 */
	Context context = this;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exit);
		yesButton = (Button) findViewById(R.id.Yes);
		rateButton = (Button) findViewById(R.id.Rate);
		noButton = (Button) findViewById(R.id.No);
		setButtonListeners();

		WebView webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		// Caching is off, so each opening fetches the page fresh.
		webSettings.setAppCacheEnabled(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		// White with zero alpha, so the WebView background is fully transparent.
		webView.setBackgroundColor(0x00FFFFFF);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.loadUrl(SCPref.getexit1(context) + context.getPackageName());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean override = false;
				// Only market links are intercepted. Returning false for any other URL lets the
				// WebView load it itself.
				if (Uri.parse(url).getScheme().equals("market")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						Activity host = (Activity) view.getContext();
						host.startActivity(intent);
						override = true;
					} catch (ActivityNotFoundException e) {
						Uri uri = Uri.parse(url);
						view.loadUrl("http://play.google.com/store/apps/"
								+ uri.getHost() + "?" + uri.getQuery());
						override = false;
					}
				}
				return override;
			}

			@SuppressLint("DefaultLocale")
			@Override
			public void onPageFinished(WebView view, String url) {
				// Lowercasing makes each substring check case-insensitive, so titles such as
				// Server Error or NULL hide the view. Nothing here makes the view visible again.
				if (view.getTitle().equals("Default Web Site Page")) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().equals("Not Found")) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().equals("404 Not Found")) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().toLowerCase()
						.indexOf("ERROE".toLowerCase()) != -1) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().toLowerCase()
						.indexOf("Error".toLowerCase()) != -1) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().toLowerCase()
						.indexOf("error".toLowerCase()) != -1) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().toLowerCase()
						.indexOf("Null".toLowerCase()) != -1) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().toLowerCase()
						.indexOf("null".toLowerCase()) != -1) {
					webView.setVisibility(View.INVISIBLE);
				} else if (view.getTitle().toLowerCase()
						.indexOf("NULL".toLowerCase()) != -1) {
					webView.setVisibility(View.INVISIBLE);
				}

			}

		});

	}

	private void setButtonListeners() {
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The true argument moves the whole task back even when this activity is not its
				// root.
				moveTaskToBack(true);
				finish();
			}
		});

		rateButton.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("market://details?id="
						+ context.getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// NO_HISTORY keeps the store screen off the back stack, and MULTIPLE_TASK with
				// NEW_DOCUMENT opens it as a separate task.
				myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					// Used when no app handles market links.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ context.getPackageName())));
				}
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes only this screen, returning to the previous activity.
				finish();

			}
		});
	}

}
