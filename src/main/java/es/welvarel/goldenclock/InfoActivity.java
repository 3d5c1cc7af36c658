/*
 * Shows a fixed text screen by inflating the av layout and filling each of its TextViews with one
 * string resource. All the work happens once in onCreate, and the texts are not changed
 * afterwards.
 */
package es.welvarel.goldenclock;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InfoActivity extends Activity {
	RelativeLayout relativeLayout;
	private AnimationDrawable frameAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.av);
		relativeLayout=(RelativeLayout) findViewById(R.id.relative);
		// Every id here must exist in the av layout; otherwise findViewById returns null and the
		// matching setText below throws a NullPointerException.
		TextView txtone=(TextView)findViewById(R.id.textView1);
		TextView txttwo=(TextView)findViewById(R.id.textView2);
		TextView txtthree=(TextView)findViewById(R.id.textView3);
		TextView txtthree1=(TextView)findViewById(R.id.textView33);
		TextView txtfour=(TextView)findViewById(R.id.textView4);
		TextView txtfive=(TextView)findViewById(R.id.textView5);
		TextView txtsix=(TextView)findViewById(R.id.textView6);
		TextView txtseven=(TextView)findViewById(R.id.textView7);
		TextView txtseven1=(TextView)findViewById(R.id.textView77);

		TextView txteight=(TextView)findViewById(R.id.textView8);
		TextView txtnine=(TextView)findViewById(R.id.textView9);
		TextView txtnine1=(TextView)findViewById(R.id.textView99);
		TextView txtten=(TextView)findViewById(R.id.textView10);

		TextView txteleven=(TextView)findViewById(R.id.textView11);
		TextView txteleven1=(TextView)findViewById(R.id.textView111);

		TextView txttwelve=(TextView)findViewById(R.id.textView12);
		TextView txtthirteen=(TextView)findViewById(R.id.textView13);
		TextView txtfourteen=(TextView)findViewById(R.id.textView14);
		TextView txtfifteen=(TextView)findViewById(R.id.textView15);
		TextView txtfifteen1=(TextView)findViewById(R.id.textView155);
		TextView txtheading=(TextView)findViewById(R.id.hading);
		TextView txtsixteen=(TextView)findViewById(R.id.textView16);
		TextView txtseventeen=(TextView)findViewById(R.id.textView17);

		TextView txteighteen=(TextView)findViewById(R.id.textView18);

		// Each view gets the string written beside it: for example, textView33 takes threee,
		// textView77 takes sevenn and textView99 takes ninee.
		txtone.setText(getResources().getString(R.string.one));
		txttwo.setText(getResources().getString(R.string.two));
		txtthree.setText(getResources().getString(R.string.three));
		txtthree1.setText(getResources().getString(R.string.threee));
		txtfour.setText(getResources().getString(R.string.four));
		txtfive.setText(getResources().getString(R.string.five));
		txtsix.setText(getResources().getString(R.string.six));
		txtseven.setText(getResources().getString(R.string.seven));
		txtseven1.setText(getResources().getString(R.string.sevenn));
		txteight.setText(getResources().getString(R.string.eight));
		txtnine.setText(getResources().getString(R.string.nine));
		txtnine1.setText(getResources().getString(R.string.ninee));
		txtten.setText(getResources().getString(R.string.ten));

		// From here the names shift: textView11 takes ele and textView111 takes elee, then
		// textView12 to textView15 take ele1 to ele4, and textView155 takes ele44.
		txteleven.setText(getResources().getString(R.string.ele));
		txteleven1.setText(getResources().getString(R.string.elee));
		txttwelve.setText(getResources().getString(R.string.ele1));
		txtthirteen.setText(getResources().getString(R.string.ele2));
		txtfourteen.setText(getResources().getString(R.string.ele3));
		txtfifteen.setText(getResources().getString(R.string.ele4));
		txtfifteen1.setText(getResources().getString(R.string.ele44));

		// The view with id hading takes the head string.
		txtheading.setText(getResources().getString(R.string.head));

		// textView16, textView17 and textView18 take ele5, ele6 and ele7 in turn.
		txtsixteen.setText(getResources().getString(R.string.ele5));
		txtseventeen.setText(getResources().getString(R.string.ele6));
		txteighteen.setText(getResources().getString(R.string.ele7));



	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
