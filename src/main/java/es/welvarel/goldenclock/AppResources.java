/*
 * Keeps static handles to the application context, its Resources and its AssetManager, so code
 * without a Context can look up resource ids by name and open raw resources or assets. init must
 * run first, because every lookup dereferences the handles it fills. The ByName variants turn a
 * name into a raw id and then delegate to the id-based method.
 */
package es.welvarel.goldenclock;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class AppResources {
  public static  Context   context         = null;
  private static Context   appContext      = null;
  private static Resources resources       = null;
  private static AssetManager assets        = null;

  /**
   * getIdentifier returns 0 when no resource of that name and type exists in the app's package,
   * and openRawStream(0) then throws Resources.NotFoundException.
   */
  public static int getResourceId(String name, String type) {
    return resources.getIdentifier(name, type, appContext.getPackageName());
  }

  public static Context getAppContext() { return appContext; }

  public static InputStream openRawStream(int id) {
    return resources.openRawResource(id);
  }

  public static InputStream openAsset(String name) throws IOException {
    return assets.open(name);
  }

  public static void init(Context context) {
    // Keeping the application context rather than the one passed in avoids holding on to an
    // Activity after it ends.
    appContext = context.getApplicationContext();
    resources = appContext.getResources();
    assets = appContext.getAssets();
  }

  public static void finish() {
  }

  public static void startActivity(Intent intent) {
  }

  public static InputStream openRawStreamByName(String name) {
    return openRawStream(getResourceId(name, "raw"));
  }

  // Opens the raw resource's channel and closes it again; no buffer is returned.
  public static ByteBuffer mapRawResource(int id) {
    try {
		FileInputStream stream = resources.openRawResourceFd(id).createInputStream();
      stream.getChannel();
      stream.close();
    } catch (Exception e) {
    }
    return null;
  }

  public static ByteBuffer mapRawResourceByName(String name) {
    return mapRawResource(getResourceId(name, "raw"));
  }
}
