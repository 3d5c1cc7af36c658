/*
 * Settings screen that shows a banner through MainActivity's static ad helper and offers four
 * controls: a button that opens BackgroundSlideActivity, two dialogs whose seek bars edit speed A
 * and speed B in Prefs, and a button that toggles the stored rotation-stopped flag. Each dialog
 * loads the stored value into its bar when it opens and writes it back only when the user lifts a
 * finger from the bar. MyAdapter renders name-and-image rows from two parallel arrays. Back goes
 * to LiveWallpaperActivity2 rather than to a previous screen.
 */
package es.welvarel.goldenclock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SettingsActivity extends Activity implements View.OnClickListener {
	Button backgroundButton, rotationButton, speedAButton, speedBButton,
			closeAButton, closeBButton;
	LinearLayout settingLayout;
	private TextView speedAText;
	private SeekBar speedABar;

	private TextView speedBText;
	private SeekBar speedBBar;

	private AnimationDrawable frameAnimation;

	/**
	 * Parallel to appleImages: entry i of each array describes the same row, so both must keep the
	 * same length and order.
	 */
	String[] appleNames = { "Dark Golden Apple", "Light Yellow Golden Apple",
			"Dark Yellow Golden Apple", "Barclayn Golden Apple",
			"Light Shade Golden Aplle" };


	int[] appleImages = { R.drawable.main_bg0, R.drawable.main_bg1,
			R.drawable.main_bg2, R.drawable.main_bg3, R.drawable.main_bg4};
	int selectedIndex = 0;

	/**
	 * Drop-down and closed views both come from getCustomView, so they look the same.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);

		}
		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * position indexes appleNames and appleImages directly, so the String[] given to the
		 * constructor must not be longer than these five-entry arrays.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			// attachToRoot is false because the AdapterView adds the returned row itself; parent
			// supplies only the layout parameters.
			View mySpinner = inflater.inflate(R.layout.n, parent, false);
			TextView main_text = (TextView) mySpinner
					.findViewById(R.id.name);
			main_text.setText(appleNames[position]);

			ImageView left_icon = (ImageView) mySpinner
					.findViewById(R.id.image);
			left_icon.setImageResource(appleImages[position]);

			return mySpinner;
		}
	}

	private Context mContext = this;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.s);
 
		RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.XXX);
		// Reads a static that MainActivity.onCreate sets; if that has not run in this process, the
		// field is null and this call throws.
		MainActivity.statusClub_Ads.Banner(bannerLayout, context, context
				.getResources().getString(R.string.banner));

		mContext = this;

		settingLayout = (LinearLayout) findViewById(R.id.main_layout_setting);

		backgroundButton = (Button) findViewById(R.id.B_background);
		backgroundButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingsActivity.this,
						BackgroundSlideActivity.class);
				startActivity(intent);
			}
		});

		speedAButton = (Button) findViewById(R.id.A_speed);
		speedAButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final Dialog dialog = new Dialog(SettingsActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				// With both cancel paths off, back presses and outside touches leave the dialog
				// open, so the close button is the only way out.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.i);

				speedAText = (TextView) dialog.findViewById(R.id.txtPercentage);
				speedABar = (SeekBar) dialog.findViewById(R.id.brightbar);

				// The bar runs at ten times the stored speed: a stored 3 with a bar max of 100
				// shows "3/10" and sets progress 30.
				speedAText.setText(Prefs.getAspeed(mContext) + "/"
						+ speedABar.getMax() / 10);
				// Set before the listener is attached, so this programmatic change never reaches
				// the listener's progress field.
				speedABar.setProgress(Prefs.getAspeed(mContext) * 10);

				speedABar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// Holds the latest bar value, which onProgressChanged copies in; if the finger
					// lifts before any change event, the initial 1 becomes 0 after the division
					// below.
					int progress = 1;
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Integer division truncates, so progress 37 both shows and stores 3.
						speedAText.setText((progress / 10) + "/"
								+ speedABar.getMax() / 10);
						Prefs.setAspeed(mContext, progress / 10);

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						this.progress = progress;

					}
				});

				closeAButton = (Button) dialog.findViewById(R.id.close);
				closeAButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		speedBButton = (Button) findViewById(R.id.B_speed);
		speedBButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final Dialog dialog = new Dialog(SettingsActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.e);

				speedBText = (TextView) dialog.findViewById(R.id.txtPercentage1);
				speedBBar = (SeekBar) dialog.findViewById(R.id.brightbar1);

				// Same flow as the speed A dialog, using layout e, the views whose ids end in 1
				// and the B speed preference.
				speedBText.setText(Prefs.getBspeed(mContext) + "/"
						+ speedBBar.getMax() / 10);
				speedBBar.setProgress(Prefs.getBspeed(mContext) * 10);

				speedBBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progress = 1;

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						speedBText.setText((progress / 10) + "/"
								+ speedBBar.getMax() / 10);
						Prefs.setBspeed(mContext, progress / 10);

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						this.progress = progress;

					}
				});

				closeBButton = (Button) dialog.findViewById(R.id.close1);
				closeBButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});


		rotationButton = (Button) findViewById(R.id.button1);



		rotationButton.setOnClickListener(this);
		// The background shows the stored rotation setting. The text is cleared so only the drawable
		// is visible.
		if (Prefs.getRotationStopped(mContext)) {
			rotationButton.setText("");
			rotationButton.setBackgroundResource(R.drawable.rotate);
		} else {
			rotationButton.setText("");
			rotationButton.setBackgroundResource(R.drawable.unrotate);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			// Flips the flag and the drawable together, with the same mapping as onCreate: stopped
			// shows rotate, running shows unrotate.
			if (Prefs.getRotationStopped(mContext)) {

				Prefs.setRotationStopped(mContext, false);
				rotationButton.setText("");
				rotationButton.setBackgroundResource(R.drawable.unrotate);
			} else {

				Prefs.setRotationStopped(mContext, true);
				rotationButton.setText("");
				rotationButton.setBackgroundResource(R.drawable.rotate);
			}
			break;
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back leads to LiveWallpaperActivity2, which opens the wallpaper picker when it is
		// created; CLEAR_TOP removes activities above any instance of it already in the task.
		Intent intent = new Intent(this, LiveWallpaperActivity2.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}
}
