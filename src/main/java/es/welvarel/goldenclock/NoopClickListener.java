/*
 * A click listener whose private constructor takes an activity and keeps nothing from it.
 */
package es.welvarel.goldenclock;

import android.view.View;

/**
 * 
 * Ignores clicks.
 * 
 */
class NoopClickListener implements View.OnClickListener {

    private NoopClickListener(LiveWallpaperActivity activity) {
    }

    @Override
    public void onClick(final View v) {
    }
}
