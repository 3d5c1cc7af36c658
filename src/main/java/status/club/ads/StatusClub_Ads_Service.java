/*
 * Builds in-app ad surfaces for an Android host app: a WebView slider, a blinking button that
 * opens a dialog holding two WebViews, a translucent overlay with a close button that appears on
 * about half of its calls, and an exit flow. The constructor records a launcher activity whose
 * class name contains the app name. It fills in any API URL still stored as "0" by passing it
 * through Decode_Url three times, then caches the slider, popup and heart URLs in fields, so it
 * must run before the ad methods, which append appName to those fields. Each WebView client splits
 * a clicked URL on "*" into package id, title and image URL, writes them into shared fields and
 * hands them to Ads_Popup_Menu. Every ad method, and Back_Function, first asks networkState
 * whether mobile or Wi-Fi is connected or connecting.
 */
package status.club.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.R;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One instance holds the cached URLs, and all its WebView clients write into the same packageId,
 * adTitle, adImageUrl and currentUrl fields, so the values always come from the most recent click
 * on any surface.
 */
public class StatusClub_Ads_Service
{
    Context context;
    /**
     * Set in the constructor; networkState reads it for every connectivity check, so no ad method
     * can run before construction finishes.
     */
    ConnectivityManager connectivityManager;
    /**
     * Used in two ways: as a case-insensitive substring to pick launcher activities, and as a
     * suffix appended to every ad URL before it is loaded.
     */
    String appName="";
    /**
     * The last URL intercepted by any WebView client; each click overwrites it.
     */
    String currentUrl="";
    /**
     * The first "*" field of a clicked URL with its fixed prefix removed; it goes into the store,
     * web and share intents.
     */
    String packageId="";
    RelativeLayout adLayout;
    /**
     * The second "*" field of a clicked URL, with each "#" replaced by a space.
     */
    String adTitle="";
    /**
     * The third "*" field of a clicked URL, loaded by Picasso into the popup's image view.
     */
    String adImageUrl="";
    /**
     * Copied from preferences at the end of the constructor; Enter_Ads and the lower WebView of
     * the button dialog load it with appName appended.
     */
    String bottomSliderUrl="";
    /**
     * Loaded with appName appended by the upper WebView of the button dialog.
     */
    String popupUrl="";
    /**
     * Loaded with appName appended by the Heart_Ads overlay.
     */
    String heartUrl="";

    @SuppressLint("DefaultLocale")
	public StatusClub_Ads_Service(Context context, String appName)
    {
        /***** Our Global Variable Initialization *****/

        this.context=context;
        this.appName=appName;
        // Obtained from the caller's context; the ad methods later query it for the mobile and
        // Wi-Fi network types.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        /***** fetching the package name from installed applications *****/
        
        final PackageManager pm = context.getPackageManager();
        // Main action plus launcher category selects every activity that can be started from the
        // home screen.
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        
        // Each ResolveInfo carries the activityInfo whose class name is tested below.
        final List<ResolveInfo> appList = pm.queryIntentActivities(mainIntent, 0);
        // Sorting by display label fixes the order of the loop. Because every match overwrites the
        // stored value, the match that sorts last by label is the one kept.
        Collections.sort(appList, new ResolveInfo.DisplayNameComparator(pm));
        
        for (ResolveInfo res : appList)
        {
            // Both sides are lowercased with the default locale, which is why DefaultLocale is
            // suppressed, so case is ignored; for example appName "Status" matches an activity
            // named "x.y.StatusHome".
            if (res.activityInfo.name.toLowerCase().indexOf(this.appName.toLowerCase()) != -1)
            {
            	// This is an overwrite, not an append, so when several activities match only the
            	// last one in sorted order remains stored.
            	SCPref.setpack(context, res.activityInfo.name);
            }
        }

        /***** decoding the API urls when they are not stored yet *****/
        
        if(SCPref.getexit1(context).equals("0") || SCPref.getbottom_slider1(context).equals("0") || SCPref.getfor_popup1(context).equals("0") || SCPref.getfor_heart1(context).equals("0"))
        {
        	// Runs when at least one of the four stored URLs is still "0". Main_Process checks
        	// each URL again, so URLs that are already stored are not processed a second time.
        	Main_Process(context);	
        }

        /***** fetching the API urls from preferences *****/
        
        bottomSliderUrl=SCPref.getbottom_slider1(context);
        // The fields are read only after Main_Process may have stored new values, so they see the
        // processed URLs.
        popupUrl=SCPref.getfor_popup1(context);
        heartUrl=SCPref.getfor_heart1(context);
	}
    
    /***** decodes each missing API url three times and stores it *****/
    
    public void Main_Process(Context context)
    {
    	// Each URL is handled on its own. Only those still equal to "0" are processed, so an
    	// earlier run that stored some of them is completed rather than repeated.
    	if(SCPref.getexit1(context).equals("0"))
        {
        	// Three chained passes: each output becomes the next input. Decode_Url returns "" when
        	// it catches an exception, and the following pass then receives that "".
        	String pass1=Decode_Url(SCPref.EXIT);
        	String pass2=Decode_Url(pass1);
        	String pass3=Decode_Url(pass2);
        	
        	// The third result is stored. Once it differs from "0", later constructions skip this
        	// block.
        	SCPref.setexit1(context, pass3);
        }
        
        if(SCPref.getbottom_slider1(context).equals("0"))
        {
        	// The same three-pass chain as the exit URL, applied to the slider constant.
        	String pass1=Decode_Url(SCPref.Bottom_Slider);
        	String pass2=Decode_Url(pass1);
        	String pass3=Decode_Url(pass2);
        	
        	SCPref.setbottom_slider1(context, pass3);
        }
        
        if(SCPref.getfor_popup1(context).equals("0"))
        {
        	// The same three-pass chain, applied to the popup constant.
        	String pass1=Decode_Url(SCPref.For_Popup);
        	String pass2=Decode_Url(pass1);
        	String pass3=Decode_Url(pass2);
        	
        	SCPref.setfor_popup1(context, pass3);
        }
        
        if(SCPref.getfor_heart1(context).equals("0"))
        {
        	// The same three-pass chain, applied to the heart constant.
        	String pass1=Decode_Url(SCPref.For_Heart);
        	String pass2=Decode_Url(pass1);
        	String pass3=Decode_Url(pass2);
        	
        	SCPref.setfor_heart1(context, pass3);
        }
    }
  
    /**
     * Adds a slider WebView to adLayout only when mobile or Wi-Fi is connected or connecting; in
     * any other state nothing is added. Each call creates a new WebView, so repeated calls stack
     * sliders in the same layout.
     */
    @SuppressLint("SetJavaScriptEnabled")
	public void Enter_Ads(final Context context,final RelativeLayout adLayout)
    {
        /***** checks whether we have connected to network or not *****/
        
        if (networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED || networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED)
        {
            /***** Our Local & Global Variable Declaration *****/

            this.adLayout=adLayout;
            // Created on the caller's context and owned by adLayout once added; the client below
            // keeps a reference to it for reloads.
            final WebView view=new WebView(context);
            
            // Turning off the app cache and using LOAD_NO_CACHE makes every load fetch from the
            // network, including the reload after each click.
            view.getSettings().setAppCacheEnabled(false);
            view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            view.getSettings().setLoadsImagesAutomatically(true);
            
            view.getSettings().setJavaScriptEnabled(true);
            // The alpha byte 00 makes the background fully transparent, so adLayout shows through
            // wherever the page draws nothing.
            view.setBackgroundColor(0x00FFFFFF);
            view.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            /***** loading the bottom slider url in webview and adding it to our relative layout *****/
            
        	view.loadUrl(bottomSliderUrl+appName);
        	// The layout passed in is stored in the field first, so this.adLayout always refers to
        	// the layout from the latest call.
        	this.adLayout.addView(view);

            /***** our own webview client which opens the popup for a clicked url and reloads the slider *****/
            
            view.setWebViewClient(new WebViewClient()
            {
                // Intercepts each navigation. An ad link is expected to look like
                // prefix+package*title*imageUrl. With fewer than three "*" fields it returns
                // false, and the WebView follows the link itself.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    /***** parsing the urls according to the * and # operator *****/
                    
                	currentUrl=url;
        			// split takes a regular expression, so "*" is escaped. For example,
        			// "…com.a.b*My#Game*img.png" gives three parts; any parts after the third are
        			// ignored.
        			String parts[]=currentUrl.split("\\*");
        			if (parts.length<3)
        				return false;
        			packageId=parts[0];
        			adTitle=parts[1];
        			adImageUrl=parts[2];

        			/***** removing unnecessary parts from parsed url and calling "Ads_Popup_Menu" method *****/
        			
        			packageId=packageId.replace("http://ads.example/AppMonetise/", "");
        			// "#" stands for a space in titles, so "My#Game" becomes "My Game".
        			adTitle=adTitle.replace("#", " ");

        			// Shows the install or share dialog using the parsed values.
        			Ads_Popup_Menu(packageId, adTitle, adImageUrl, context);

        			/***** reloading the same webview again and again *****/
        			
        			view.loadUrl(bottomSliderUrl+appName);
					return true;
                }

                // After each load, hides the view when the page title equals a known default or
                // not-found title, or contains "error" or "null" in any case. INVISIBLE keeps the
                // view's space in the layout. Both sides are lowercased, so each contains-test
                // ignores case.
                @Override
                @SuppressLint("DefaultLocale")
				public void onPageFinished(WebView view,String url)
                {
                	/***** hiding the webview when an error or default page has been fetched *****/
                	
                	if (view.getTitle().equals("Default Web Site Page"))
                		view.setVisibility(View.INVISIBLE);
                    else if (view.getTitle().equals("Not Found"))
                    	view.setVisibility(View.INVISIBLE);
                    else if (view.getTitle().equals("404 Not Found"))
                    {
                    	// Only the "404 Not Found" case also shows a long toast before hiding.
                    	Toast.makeText(context,"aaa",Toast.LENGTH_LONG).show();
                    	view.setVisibility(View.INVISIBLE);
                    }
                    else if (view.getTitle().toLowerCase().indexOf("ERROE".toLowerCase()) != -1)
                    	view.setVisibility(View.INVISIBLE);
                    else if (view.getTitle().toLowerCase().indexOf("Error".toLowerCase()) != -1)
                    	view.setVisibility(View.INVISIBLE);
                    else if (view.getTitle().toLowerCase().indexOf("error".toLowerCase()) != -1)
                    	view.setVisibility(View.INVISIBLE);
                    else if (view.getTitle().toLowerCase().indexOf("Null".toLowerCase()) != -1)
                    	view.setVisibility(View.INVISIBLE);
                    else if (view.getTitle().toLowerCase().indexOf("null".toLowerCase()) != -1)
                    	view.setVisibility(View.INVISIBLE);
                    else if (view.getTitle().toLowerCase().indexOf("NULL".toLowerCase()) != -1)
                    	view.setVisibility(View.INVISIBLE);
               }
            });
        }
        else if (networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED)
        {
        }
    }
    
    /***** our custom popup method *****/
    
    private void Ads_Popup_Menu(final String packageId, final String title, String image, final Context context)
    {
		// A dialog without a title, with a transparent window background, built from the ads_popup
		// layout. Each call creates a new dialog.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.ads_popup);

		// The ads_popup layout must hold the text, image and three button ids used here.
		TextView text = (TextView) dialog.findViewById(R.id.text);
		// For a title "My Game" the message reads: Do You Want To Download '' My Game '' ?
		text.setText("Do You Want To Download ''"+" "+ title+" "+"'' ?");
		
		ImageView img = (ImageView) dialog.findViewById(R.id.image);
		// Sets a local drawable on the image view before the remote load starts.
		img.setImageResource(R.drawable.bb_press);

		// Picasso loads the parsed image URL asynchronously into the same image view.
		Picasso.with(context).load(image).into(img);
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
		Button dialogButtonShare = (Button) dialog.findViewById(R.id.dialogButtonShare);
		Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonCancel);
		
		dialogButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try {
				    // Tries the store app's URI scheme first. ActivityNotFoundException means no
				    // app handles it, so the same package id is opened as a web store page
				    // instead.
				    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
				} catch (android.content.ActivityNotFoundException anfe) {
				    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
				}
				// Dismisses after either path, so one tap both opens the store and closes the
				// popup.
				dialog.dismiss();
			}
		});
		
		dialogButtonShare.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Builds a plain-text share intent and wraps it in a chooser titled "choose one".
				try
				{
					  Intent i = new Intent(Intent.ACTION_SEND);
				      i.setType("text/plain");
				      i.putExtra(Intent.EXTRA_SUBJECT, title);
				      String sAux = "\nAwesome And So Much Entertaining Application Or Live Wallpaper\n\n";
				      // The body is the fixed promo line followed by the web store link for
				      // packageId, for example "…details?id=com.a.b".
				      sAux = sAux + "https://play.google.com/store/apps/details?id="+packageId+" \n\n";
				      i.putExtra(Intent.EXTRA_TEXT, sAux);
				      // Any exception from building or starting the chooser is caught and ignored,
				      // so the dismiss below still runs.
				      context.startActivity(Intent.createChooser(i, "choose one"));
				}
				catch(Exception e)
				{
					
				}
				dialog.dismiss();
			}
		});
		dialogButton2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Cancel only closes the popup; it starts no intent.
				dialog.dismiss();
			}
		});
		// Shown right away, on top of whatever the host activity displays.
		dialog.show();
    }
    
    /***** our custom button Ads method *****/
    
    public void Button_Ads(final Context context,final RelativeLayout adLayout)
    {
        // Uses the same connectivity gate as Enter_Ads; when the check fails, no button is added.
        if (networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED || networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED)
        {
        	/***** creating button objects, setting appropriate text and color *****/
            
        	final Button button=new Button(context);
        	button.setText("Fun");
            button.setTextColor(Color.WHITE);
            button.setTypeface(null, Typeface.BOLD_ITALIC);
            // The plus drawable is shared with the Heart_Ads close button.
            button.setBackgroundResource(R.drawable.plus);
            
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            
            // The top and left margins place the button at about 83% down and 80% across adLayout.
            // For example, on a 1920x1080 portrait screen this gives a top margin of 1600 px and a
            // left margin of 864 px.
            int h = (int) (metrics.heightPixels / 1.20);
            int w = (int) (metrics.widthPixels / 1.25);

            RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the top and left margins are set, so the position is measured from adLayout's
            // top-left corner.
            parms.setMargins(w, h, 0, 0);
            
            button.setLayoutParams(parms);

            // The blink animation is loaded from the application context and starts before the
            // button is added to the layout.
            final Animation myFadeInAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.blink);
            button.startAnimation(myFadeInAnimation); 
            adLayout.addView(button);
            button.setOnClickListener(new OnClickListener()
            {
				@SuppressLint("SetJavaScriptEnabled")
				@Override
				public void onClick(View v)
				{
					/***** another dialog popup box to show the popup Ads Image and bottom slider commercial image *****/
					
					final Dialog buttondialog = new Dialog(context);
					buttondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					buttondialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					// The button_ads_popup layout must contain both WebView ids; a new dialog and
					// new page loads are created on every click.
					buttondialog.setContentView(R.layout.button_ads_popup);

					// The upper WebView shows popupUrl and the lower one shows the slider, each
					// with appName appended.
					final WebView buttonwebView = (WebView) buttondialog.findViewById(R.id.Button_Ads_Popup);
					final WebView popupwebView = (WebView) buttondialog.findViewById(R.id.Button_Ads_Popup_Slide);
					
					buttonwebView.getSettings().setAppCacheEnabled(false);
					buttonwebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
					buttonwebView.getSettings().setLoadsImagesAutomatically(true);
					
					buttonwebView.getSettings().setJavaScriptEnabled(true);
					buttonwebView.setBackgroundColor(0x00FFFFFF);
					buttonwebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
					// Like the slider, it loads with caching off and JavaScript on, over a
					// transparent background.
					buttonwebView.loadUrl(popupUrl+appName);
					buttonwebView.setWebViewClient(new WebViewClient()
					{
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url)
						{
							// Parses the link the same way as Enter_Ads and writes the results
							// into the shared fields.
							currentUrl=url;
							String parts[]=currentUrl.split("\\*");
							if (parts.length<3)
								return false;
							packageId=parts[0];
							adTitle=parts[1];
							adImageUrl=parts[2];
							packageId=packageId.replace("http://ads.example/AppMonetise/", "");
							adTitle=adTitle.replace("#", " ");
							
							Ads_Popup_Menu(packageId, adTitle, adImageUrl, context);
							// Reloads the popup page rather than following the link.
							buttonwebView.loadUrl(popupUrl+appName);
							return true;
						}
						
						@Override
						@SuppressLint("DefaultLocale")
						public void onPageFinished(WebView view,String url)
                        {
	                        // Applies the same title rules as the slider, but hides the dialog's
	                        // popup WebView, which is the same view that finished loading.
	                        if (view.getTitle().equals("Default Web Site Page"))
	                        	buttonwebView.setVisibility(View.INVISIBLE);
                            else if (view.getTitle().equals("Not Found"))
                            	buttonwebView.setVisibility(View.INVISIBLE);
                            else if (view.getTitle().equals("404 Not Found"))
                            {
                            	Toast.makeText(context,"aaa",Toast.LENGTH_LONG).show();
                            	buttonwebView.setVisibility(View.INVISIBLE);
                            }
                            else if (view.getTitle().toLowerCase().indexOf("ERROE".toLowerCase()) != -1)
                            	buttonwebView.setVisibility(View.INVISIBLE);
                            else if (view.getTitle().toLowerCase().indexOf("Error".toLowerCase()) != -1)
                            	buttonwebView.setVisibility(View.INVISIBLE);
                            else if (view.getTitle().toLowerCase().indexOf("error".toLowerCase()) != -1)
                            	buttonwebView.setVisibility(View.INVISIBLE);
                            else if (view.getTitle().toLowerCase().indexOf("Null".toLowerCase()) != -1)
                            	buttonwebView.setVisibility(View.INVISIBLE);
                            else if (view.getTitle().toLowerCase().indexOf("null".toLowerCase()) != -1)
                            	buttonwebView.setVisibility(View.INVISIBLE);
                            else if (view.getTitle().toLowerCase().indexOf("NULL".toLowerCase()) != -1)
                            	buttonwebView.setVisibility(View.INVISIBLE);
                       }
					});
					
					popupwebView.getSettings().setAppCacheEnabled(false);
					popupwebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
					popupwebView.getSettings().setLoadsImagesAutomatically(true);
					
					popupwebView.getSettings().setJavaScriptEnabled(true);
					popupwebView.setBackgroundColor(0x00FFFFFF);
					popupwebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
					// The lower WebView repeats the Enter_Ads slider inside the dialog.
					popupwebView.loadUrl(bottomSliderUrl+appName);
					
					DisplayMetrics metrics = context.getResources().getDisplayMetrics();

				    // The cast needs the inflated WebView to carry margin-capable params, as
				    // children of a RelativeLayout do. Other params would throw
				    // ClassCastException.
				    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) popupwebView.getLayoutParams();

					// Side margins are 1/28 of the width and the bottom margin is 1/6 of the
					// height; for example, 1080x1920 gives 38 px on each side and 320 px at the
					// bottom.
					layoutParams.leftMargin = metrics.widthPixels/28;
					layoutParams.rightMargin =  metrics.widthPixels/28;
					layoutParams.bottomMargin =  metrics.heightPixels/6;
					popupwebView.setLayoutParams(layoutParams);

		            popupwebView.setWebViewClient(new WebViewClient()
		            {
		                @Override
		                public boolean shouldOverrideUrlLoading(WebView view, String url)
		                {
		                	// A click here opens the same install popup and then reloads the
		                	// slider inside the dialog.
		                	currentUrl=url;
		        			String parts[]=currentUrl.split("\\*");
		        			if (parts.length<3)
		        				return false;
		        			packageId=parts[0];
		        			adTitle=parts[1];
		        			adImageUrl=parts[2];
		        			packageId=packageId.replace("http://ads.example/AppMonetise/", "");
		        			adTitle=adTitle.replace("#", " ");
		        			Ads_Popup_Menu(packageId, adTitle, adImageUrl, context);
		        			popupwebView.loadUrl(bottomSliderUrl+appName);
		        			return true;
		                }

		                @Override
		                @SuppressLint("DefaultLocale")
						public void onPageFinished(WebView view,String url )
	                    {
		                        // Applies the same title rules as the other sliders to the lower
		                        // WebView.
		                        if (view.getTitle().equals("Default Web Site Page"))
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        else if (view.getTitle().equals("Not Found"))
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        else if (view.getTitle().equals("404 Not Found"))
		                        {
		                        	Toast.makeText(context,"aaa",Toast.LENGTH_LONG).show();
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        }
		                        else if (view.getTitle().toLowerCase().indexOf("ERROE".toLowerCase()) != -1)
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        else if (view.getTitle().toLowerCase().indexOf("Error".toLowerCase()) != -1)
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        else if (view.getTitle().toLowerCase().indexOf("error".toLowerCase()) != -1)
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        else if (view.getTitle().toLowerCase().indexOf("Null".toLowerCase()) != -1)
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        else if (view.getTitle().toLowerCase().indexOf("null".toLowerCase()) != -1)
		                        	popupwebView.setVisibility(View.INVISIBLE);
		                        else if (view.getTitle().toLowerCase().indexOf("NULL".toLowerCase()) != -1)
		                        	popupwebView.setVisibility(View.INVISIBLE);
	                    }
	                });
					// Shown only after both WebViews and their clients are set up.
					buttondialog.show();
				}
            });
        }
        else if (networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED)
        {
        }
    }
    
    /***** our custom transparent slide window Ads message method *****/
    
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void Heart_Ads(final Context context,final RelativeLayout adLayout)
    {
        // Uses the same connectivity gate. When it fails, or when the random draw below is even,
        // nothing is added.
        if (networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED || networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED)
        {
        	/***** generating random numbers and loading layout with transparent slider using their urls *****/
        	
        	Random rand = new Random();
    		// nextInt(10) gives 0–9, so answer1 is 1–10. Five of those ten values are odd, so the
    		// overlay appears on about half of the calls.
    		int answer1 = rand.nextInt(10) + 1;
    		
    		if(answer1==1||answer1==3||answer1==5||answer1==7||answer1==9)
    		{
    			// A wrapper that centres the WebView; adLayout receives the wrapper and the close
    			// button as two separate children.
    			final RelativeLayout heart_layout=new RelativeLayout(context);
    			RelativeLayout.LayoutParams parms_Ads = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    			final WebView heartwebview=new WebView(context);
    			final Button closebutton=new Button(context);
    			// No-cache loads, as in the other WebViews.
    			heartwebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				heartwebview.getSettings().setLoadsImagesAutomatically(true);
				
				heartwebview.getSettings().setJavaScriptEnabled(true);
				heartwebview.setBackgroundColor(0x00FFFFFF);
				heartwebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
				heartwebview.loadUrl(heartUrl+appName);
				heartwebview.setVerticalScrollBarEnabled(false);
				heartwebview.setHorizontalScrollBarEnabled(false);
				// 80% opacity lets the host content show through the overlay.
				heartwebview.setAlpha(0.80f);

                heartwebview.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                    	// Parses the link with the same "*" split as the other clients.
                    	currentUrl=url;
            			String parts[]=currentUrl.split("\\*");
            			if (parts.length<3)
            				return false;
            			packageId=parts[0];
            			adTitle=parts[1];
            			adImageUrl=parts[2];
            			packageId=packageId.replace("http://ads.example/AppMonetise/", "");
            			adTitle=adTitle.replace("#", " ");
            			Ads_Popup_Menu(packageId, adTitle, adImageUrl, context);
            			// Here a matched ad link hides the whole overlay with GONE, which frees
            			// its layout space. It returns false, so the WebView goes on to load the
            			// link itself.
            			heart_layout.setVisibility(view.GONE);
    					heartwebview.setVisibility(view.GONE);
    					closebutton.setVisibility(view.GONE);
    					return false;
                    }
                    
                    @Override
                    @SuppressLint("DefaultLocale")
					public void onPageFinished(WebView view,String url )
                    {
	                        // A default or 404 page, or a title containing "error" or "null" in
	                        // any case, hides all three views. "Not Found" makes only the WebView
	                        // invisible and leaves the wrapper and close button in place.
	                        if (view.getTitle().equals("Default Web Site Page"))
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
	                            
	                        else if (view.getTitle().equals("Not Found"))
	                        	heartwebview.setVisibility(view.INVISIBLE);
	                        else if (view.getTitle().equals("404 Not Found"))
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
	                        else if (view.getTitle().toLowerCase().indexOf("ERROE".toLowerCase()) != -1)
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
	                        else if (view.getTitle().toLowerCase().indexOf("Error".toLowerCase()) != -1)
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
	                        else if (view.getTitle().toLowerCase().indexOf("error".toLowerCase()) != -1)
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
	                        else if (view.getTitle().toLowerCase().indexOf("Null".toLowerCase()) != -1)
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
	                        else if (view.getTitle().toLowerCase().indexOf("null".toLowerCase()) != -1)
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
	                        else if (view.getTitle().toLowerCase().indexOf("NULL".toLowerCase()) != -1)
	                        {
	                        	heart_layout.setVisibility(view.GONE);
						    	heartwebview.setVisibility(view.GONE);
						    	closebutton.setVisibility(view.GONE);
	                        }
                   }
                });
                
                // WRAP_CONTENT sizes the WebView to its page within the centred wrapper.
                heartwebview.setLayoutParams(parms_Ads);
                heart_layout.setGravity(Gravity.CENTER);
                heart_layout.addView(heartwebview);
                // The wrapper is added before the close button. RelativeLayout draws later
                // children on top, so the button stays above the overlay.
                adLayout.addView(heart_layout);
                
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                closebutton.setText("X");
                closebutton.setTextColor(Color.WHITE);
                // This overload takes sp units; a 1080 px wide screen gives 36 sp.
                closebutton.setTextSize(metrics.widthPixels/30);
                closebutton.setTypeface(null, Typeface.BOLD);
                closebutton.setBackgroundResource(R.drawable.plus);
                
                
                // The top margin is 1/20 of the height and the left margin is width/1.35; for
                // example, 1920x1080 gives 96 px from the top and 800 px from the left.
                int h = metrics.heightPixels / 20;
                int w = (int) (metrics.widthPixels / 1.35);

                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                parms.setMargins(w, h, 0, 0);
                
                closebutton.setLayoutParams(parms);
                adLayout.addView(closebutton);
                
                closebutton.setOnClickListener(new OnClickListener()
                {
					@Override
					public void onClick(View v)
					{
						// Closing hides all three views with GONE. They stay in adLayout, and each
						// new call adds a fresh set.
						heart_layout.setVisibility(v.GONE);
						heartwebview.setVisibility(v.GONE);
						closebutton.setVisibility(v.GONE);
					}
                });
    		}
        }
    }
    
    /***** the state of one network; a device without that radio has none, and counts as disconnected *****/
    
    private android.net.NetworkInfo.State networkState(int type)
    {
        android.net.NetworkInfo info=connectivityManager.getNetworkInfo(type);
        return info==null ? android.net.NetworkInfo.State.DISCONNECTED : info.getState();
    }
    
    /***** our custom Exit method which calls our Close activity dialog customized view *****/
    
	public final boolean Back_Function(Context context,String exitMessage)
    {
        // Returns true only when online and Close was started. When either radio is disconnected,
        // it shows the exit dialog and returns false. In any other state, such as both radios
        // suspended, it does nothing and returns false.
        if (networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED || networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED)
        {

            // Close is started with the caller's context.
            context.startActivity(new Intent(context, Close.class));
            return true;
        }
        else if (networkState(ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED || networkState(ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED)
        {
                // The exit dialog needs an Activity context, because its Yes button casts the
                // context to one.
                Exitdialog_message(exitMessage,context);
        }
        return false;
    }
    
    /***** our custom Exit method which closes the activity *****/
    
    public void Exitdialog_message(String message, final Context context)
    {
            // Built with the builder's defaults and then configured through setters.
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setTitle("Do You Want To Exit ?");
            dialog.setMessage(message);
            
            /***** calls method which responsible for closing *****/
            
            dialog.setButton("Yes",new DialogInterface.OnClickListener()
            {
                    @Override
                    public void onClick(DialogInterface dialog1, int which)
                    {
                            // Dismisses the dialog first, then sends the task to the background
                            // and finishes the activity. A context that is not an Activity makes
                            // both casts throw ClassCastException.
                            dialog.dismiss();
            				((Activity) context).moveTaskToBack( true );
            				((Activity) context).finish();
                    }
            });
            
            /***** only dismisses the dialog *****/

            dialog.setButton2("No",new DialogInterface.OnClickListener()
            {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                            // Uses the listener's own dialog parameter, which shadows the outer
                            // variable; the result is the same dismissal.
                            dialog.dismiss();
                    }
            });
            
            // The dialog stays shown until Yes or No is pressed.
            dialog.show();
    }
    
    /***** passes an API url through funhere.DL with the stored key *****/
    
    public String Decode_Url(String urlString)
	{
        // Starts as "" so that a caught exception makes the method return "" instead of throwing.
        String decryptedString="";
        try
        {
            // Hands the stored key SCPref.raju and the input string to funhere.DL and returns its
            // result unchanged.
            decryptedString= funhere.DL(SCPref.raju, urlString);
        }
        catch (Exception e)
        {
            // The failure is only printed, and the caller gets "".
            e.printStackTrace();
        }
        return decryptedString;
    }
}
