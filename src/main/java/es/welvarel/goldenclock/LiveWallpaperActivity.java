/*
 * Helps open the system's live wallpaper screens. The static setLiveWallpaper builds the intent
 * that suits the running API level, and isActivityAvailable asks the PackageManager whether any
 * activity answers a given action. onCreate queries the live-wallpaper feature and the chooser,
 * removes the title bar and keeps its base context.
 */
package es.welvarel.goldenclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import java.util.List;

public class LiveWallpaperActivity extends Activity {
    private Object TextView;
    Context baseContext;


    
    /**
     * From API 16, opens the preview for one service whose class is mainpkg + service_pkg;
     * "es.welvarel.goldenclock" + ".WallpaperService" gives
     * "es.welvarel.goldenclock.WallpaperService". Earlier versions open only the general chooser.
     */
    public  static void setLiveWallpaper(Context context, String mainpkg,
			Context appcontext, String service_pkg) {
		
    	
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {	
    				
					ComponentName name = new ComponentName(mainpkg, mainpkg + service_pkg);
    				Intent intent = new Intent(
    						WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
    				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
    				// FLAG_ACTIVITY_NEW_TASK lets the activity start even when context is not an
    				// Activity, such as an application context.
    				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				context.startActivity(intent);
    				
    			} else {
    				Intent intent = new Intent(
    						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
    				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				context.startActivity(intent);
    			}
    			
    }
    
    /**
     * Passed as service_pkg, this suffix completes the class name in setLiveWallpaper.
     */
    public String getServiceName() {
        return ".WallpaperService";
    }
    

	public static boolean isActivityAvailable(Context context, String action) {
		PackageManager packageManager = context.getPackageManager();
		final Intent test = new Intent(action);
		// MATCH_DEFAULT_ONLY counts only activities that accept the DEFAULT category, which
		// startActivity needs for implicit intents.
		int flags = PackageManager.MATCH_DEFAULT_ONLY;
		List<ResolveInfo> infos = packageManager.queryIntentActivities(test,
				flags); 
		// True when at least one activity matches; an empty list gives false.
		return infos.size() > 0;
	}


    @Override
    public void onCreate(final Bundle b) {
        super.onCreate(b);
        getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_LIVE_WALLPAPER);
        isActivityAvailable(
                this, WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        // requestWindowFeature must run before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.baseContext = this.getBaseContext();
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
	}
}
