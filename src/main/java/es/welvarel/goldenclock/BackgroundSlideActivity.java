/*
 * Shows one of five full-screen background images and lets the user page between them by swiping,
 * saving the chosen page in Prefs as a number from 1 to 5. The current page lives in the static,
 * 0-based PagePosition.POSITION, so it outlasts any single instance of this activity. onCreate
 * shows that page, and SwipeTouchListener calls right2left or left2right. These keep POSITION
 * within 0..pageCount-1, slide the layout in from the side and store the new page. Pressing OK or
 * Back first calls MainActivity.statusClub_Ads.Intrestial and then closes the screen.
 */
package es.welvarel.goldenclock;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BackgroundSlideActivity extends Activity {

	/**
	 * Together with the bounds checks in right2left and left2right, this keeps POSITION between 0
	 * and 4, so the saved page numbers stay between 1 and 5.
	 */
	int pageCount=5;
	String[] appleNames = new String[]{"Dark Golden Apple","Light Yellow Golden Apple","Dark Yellow Golden Apple","Barclayn Golden Apple","Light Shade Golden Aplle"};
	ImageView backgroundView;
	RelativeLayout rootLayout;
	int screenWidth;
	int screenHeight;
	Button okButton;
	private AnimationDrawable frameAnimation;
	Context contextRef= BackgroundSlideActivity.this;
	private Context mContext=this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.ad);

		setOkButtonListener();

		rootLayout=(RelativeLayout)findViewById(R.id.rel_layout);
		backgroundView=(ImageView)findViewById(R.id.imageView1);
		backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
		SwipeTouchListener touchListener=new SwipeTouchListener(BackgroundSlideActivity.this);
		rootLayout.setOnTouchListener(touchListener);

		// POSITION is 0-based while the saved value is 1-based: POSITION 2 gives j = 3, which
		// shows main_bg2 and stores 3.
		int j = PagePosition.POSITION + 1;

		if (j == 1) {

			backgroundView.setImageResource(R.drawable.main_bg0);
			Prefs.setBackground(mContext, j);

		} else if (j == 2) {

			backgroundView.setImageResource(R.drawable.main_bg1);
			Prefs.setBackground(mContext, j);

		} else if (j == 3) {

			backgroundView.setImageResource(R.drawable.main_bg2);
			Prefs.setBackground(mContext, j);

		} else if (j == 4) {

			backgroundView.setImageResource(R.drawable.main_bg3);
			Prefs.setBackground(mContext, j);

		} else if (j == 5) {

			backgroundView.setImageResource(R.drawable.main_bg4);
			Prefs.setBackground(mContext, j);

		}
		else {

			// Reached only when POSITION lies outside 0..4; it shows dial_1 and stores 4.
			backgroundView.setImageResource(R.drawable.dial_1);
			j = 4;
			Prefs.setBackground(mContext, j);

		}

		// The width set here is the distance the layout slides in the page animations.
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

	}

	private void setOkButtonListener() {
		okButton=(Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// OK goes through onBackPressed, so it makes the same MainActivity.statusClub_Ads
				// call before the screen closes.
				onBackPressed();
			}
		});

		
	}

	public void right2left(View v)
	{
		// Moving forward is refused on the last page: with POSITION 4 and pageCount 5, the test 4
		// < 4 fails and nothing changes.
		if(PagePosition.POSITION<pageCount-1)
		{
			++PagePosition.POSITION;
			// The layout starts one screen width to the right and slides back to 0 over 500 ms, so
			// the new page seems to enter from the right.
			Animation animation=new TranslateAnimation(screenWidth, 0, 0, 0);
			animation.setDuration(500);
			rootLayout.startAnimation(animation);

			int nPos = PagePosition.POSITION + 1;

			// Uses the same mapping as onCreate: the new POSITION plus one picks main_bg0 to
			// main_bg4 and is saved.
			if (nPos == 1) {

				backgroundView.setImageResource(R.drawable.main_bg0);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 2) {

				backgroundView.setImageResource(R.drawable.main_bg1);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 3) {

				backgroundView.setImageResource(R.drawable.main_bg2);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 4) {

				backgroundView.setImageResource(R.drawable.main_bg3);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 5) {

				backgroundView.setImageResource(R.drawable.main_bg4);
				Prefs.setBackground(mContext, nPos);

			}
			else
			{
				backgroundView.setImageResource(R.drawable.dial_1);
				nPos = 4;
				Prefs.setBackground(mContext, nPos);
			}
		}
	}

	public void left2right(View v)
	{

		// Moving back is refused on the first page, where POSITION is 0.
		if(PagePosition.POSITION>0)
		{
			--PagePosition.POSITION;
			// The negative start offset makes the page enter from the left.
			Animation animation=new TranslateAnimation(-screenWidth, 0, 0, 0);
			animation.setDuration(500);
			rootLayout.startAnimation(animation);

			int nPos = PagePosition.POSITION + 1;
			if (nPos == 1) {

				backgroundView.setImageResource(R.drawable.main_bg0);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 2) {

				backgroundView.setImageResource(R.drawable.main_bg1);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 3) {

				backgroundView.setImageResource(R.drawable.main_bg2);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 4) {

				backgroundView.setImageResource(R.drawable.main_bg3);
				Prefs.setBackground(mContext, nPos);

			} else if (nPos == 5) {

				backgroundView.setImageResource(R.drawable.main_bg4);
				Prefs.setBackground(mContext, nPos);

			}
			else {
				backgroundView.setImageResource(R.drawable.dial_1);
				nPos = 4;
				Prefs.setBackground(mContext, nPos);
			}
		}

	}

	@Override
	public void onBackPressed() {

		// The ad call runs before super.onBackPressed, while this activity is still in front.
		MainActivity.statusClub_Ads.Intrestial(contextRef);
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
