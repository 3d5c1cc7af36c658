/*
 * On click, fetches resources from the static AppResources.context, which must already be set.
 */
package es.welvarel.goldenclock;

import android.view.View;

class ResourcesClickListener implements View.OnClickListener {

    private ResourcesClickListener(LiveWallpaperActivity activity) {
    }

    @Override
    public void onClick(final View v) {
        AppResources.context.getResources();
    }
}
