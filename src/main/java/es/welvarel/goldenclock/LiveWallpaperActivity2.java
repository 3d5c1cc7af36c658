/*
 * Opens the system live-wallpaper screen and finishes as soon as that screen returns. On API 16
 * and later it names GoldenClockWallpaper so that its preview opens directly, while older releases
 * get the generic chooser.
 */
package es.welvarel.goldenclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class LiveWallpaperActivity2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent toLaunch = new Intent();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			toLaunch.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			String packageName = GoldenClockWallpaper.class.getPackage()
					.getName();
			String className = GoldenClockWallpaper.class.getCanonicalName();
			toLaunch.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(packageName, className));
		}else{
			toLaunch.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}
		startActivityForResult(toLaunch, 0);

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result, including cancel, closes this activity, which never sets a layout of its
		// own.
		finish();
	}
}
