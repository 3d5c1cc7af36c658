package es.welvarel.goldenclock;

import android.view.View;

/**
 * The private constructor ignores its argument. Clicks delegate to AppResources.finish().
 */
class ExitClickListener implements View.OnClickListener {

    private ExitClickListener(LiveWallpaperActivity activity) {
    }

    @Override
    public void onClick(final View v) {
    	AppResources.finish();
    }
}
