/*
 * Launcher screen that starts the ad SDK, builds the two ad helpers and wires two buttons: one
 * opens SettingsActivity and the other LiveWallpaperActivity2, each followed by an ad call. The
 * helpers are kept in public static fields that SettingsActivity also reads, so this onCreate must
 * run in the process before SettingsActivity is shown.
 */
package es.welvarel.goldenclock;

import android.StatusClub_Ads;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import status.club.ads.StatusClub_Ads_Service;

public class MainActivity extends Activity implements View.OnClickListener {
	Button settingButton, wallPaperButton;

	public static StatusClub_Ads statusClub_Ads;

	public static StatusClub_Ads_Service statusClub_Ads_Service;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		/** Start StartApp Ads **/
		StartAppSDK.init(this, getResources().getString(R.string.startapp), true);
		setContentView(R.layout.x);
		statusClub_Ads = new StatusClub_Ads(context, context.getResources().getString(R.string.inter));
		statusClub_Ads.Splash_Screen(context);
		statusClub_Ads_Service = new StatusClub_Ads_Service(context, context.getPackageName());
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.StatusClubAdsService);
		statusClub_Ads_Service.Enter_Ads(context, rl);
		settingButton = (Button) findViewById(R.id.btnSetting);
		wallPaperButton = (Button) findViewById(R.id.btnSetWallPaper);

		settingButton.setOnClickListener(this);
		wallPaperButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSetting:
			startActivity(new Intent(this, SettingsActivity.class));
			// Runs after startActivity, so the new screen has already been requested when the ad
			// call is made.
			statusClub_Ads.Intrestial(context);

			break;
		case R.id.btnSetWallPaper:
			startActivity(new Intent(this, LiveWallpaperActivity2.class));
			statusClub_Ads.Itrestial_Ads_Compelsry(context, context.getResources().getString(R.string.inter));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed is not called, so whether this screen closes depends entirely on
		// Back_Function.
		statusClub_Ads_Service.Back_Function(context, context.getString(R.string.app_name));

	}

}
