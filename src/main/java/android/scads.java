package android;

import android.content.Context;

/**
 * Static int counters for the ads library, kept in a SharedPreferences file named after the
 * package, in mode 0 (private), as SCPref keeps its strings. An unset counter reads 0.
 */
public class scads {

	public static String SPLASH = "splash";
	public static String REWARD = "reward";
	public static String REWARDG = "rewardg";

	public static void setsplash(Context c, int i) {
		c.getSharedPreferences(c.getPackageName(), 0).edit()
				.putInt(SPLASH, i).commit();
	}

	public static int getsplash(Context c) {
		return c.getSharedPreferences(c.getPackageName(), 0).getInt(SPLASH, 0);
	}

	public static void setreward(Context c, int i) {
		c.getSharedPreferences(c.getPackageName(), 0).edit()
				.putInt(REWARD, i).commit();
	}

	public static int getreward(Context c) {
		return c.getSharedPreferences(c.getPackageName(), 0).getInt(REWARD, 0);
	}

	public static void setrewardg(Context c, int i) {
		c.getSharedPreferences(c.getPackageName(), 0).edit()
				.putInt(REWARDG, i).commit();
	}

	public static int getrewardg(Context c) {
		return c.getSharedPreferences(c.getPackageName(), 0).getInt(REWARDG, 0);
	}
}
