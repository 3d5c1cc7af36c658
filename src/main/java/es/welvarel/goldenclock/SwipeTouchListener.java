/*
 * Turns touches on a view into page swipes for BackgroundSlideActivity. It records the x position
 * where the finger goes down and where it comes up. When the horizontal travel is more than
 * MIN_DISTANCE pixels, it calls right2left or left2right on the activity.
 */
package es.welvarel.goldenclock;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

	private BackgroundSlideActivity activity;
	public SwipeTouchListener(BackgroundSlideActivity activity) {
		this.activity=activity;
	}
	
	public void onRightToLeftSwipe(View v){
		Log.i("ActivitySwipeDetector","RightToLeftSwipe!");
		activity.right2left(v);
	}

	public void onLeftToRightSwipe(View v){
		Log.i("ActivitySwipeDetector","LeftToRightSwipe!");
		activity.left2right(v);
	}


	static final int MIN_DISTANCE = 100;
	private float downX, downY, upX, upY;

	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			// DOWN must be consumed, or the view stops delivering the rest of the gesture,
			// including the UP event.
			return true;
		}
		case MotionEvent.ACTION_UP: {
			upX = event.getX();
			upY = event.getY();

			// A positive value means the finger moved left: down at 400 and up at 250 gives 150,
			// which is more than 100, so right2left runs.
			float deltaX = downX - upX;

			// swipe horizontal?
			if(Math.abs(deltaX) > MIN_DISTANCE){
				// left or right
				if(deltaX < 0) { this.onLeftToRightSwipe(v); return true; }
				if(deltaX > 0) { this.onRightToLeftSwipe(v); return true; }
			}
			else {
				Log.i("ActivitySwipeDetector", "Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE);
				return false; // We don't consume the event
			}
		}
		}
		// Other actions, such as MOVE or CANCEL, are not consumed.
		return false;
	}

}
