/*
 * Singleton that reports whether the active network is Wi-Fi or mobile and is connected or
 * connecting. getInstance stores the given context in a static field, but isOnline queries the
 * context passed to it, and the result is kept in a field shared by all callers.
 */
package es.welvarel.goldenclock;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {
	static Context appContext;
	private static NetworkChecker instance = new NetworkChecker();
	ConnectivityManager connectivityManager;
	boolean connected = false;

	public static NetworkChecker getInstance(Context ctx) {
		appContext = ctx;
		return instance;
	}

	/**
	 * Checking Connectivity
	 */
	public Boolean isOnline(Context cont) {

		try {
			// Cleared first, so no network, another network type or any exception below all yield
			// false.
			connected = false;
			connectivityManager = (ConnectivityManager) cont.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnectedOrConnecting()) {
					connected = true;
				}
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnectedOrConnecting()) {
					connected = true;
				}
			}

		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}
		return connected;
	}
}
