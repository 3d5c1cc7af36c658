package android;

import android.content.Context;

/**
 * Static int counters for the ads library, kept in a private SharedPreferences file named after
 * the package, as SCPref keeps its strings. An unset counter reads 0.
 */
public class scads {

	public static String SPLASH = "splash";
	public static String REWARD = "reward";
	public static String REWARDG = "rewardg";

	public static void setsplash(Context c, int i) {
		c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt(SPLASH, i).commit();
	}

	public static int getsplash(Context c) {
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getInt(SPLASH, 0);
	}

	public static void setreward(Context c, int i) {
		c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt(REWARD, i).commit();
	}

	public static int getreward(Context c) {
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getInt(REWARD, 0);
	}

	public static void setrewardg(Context c, int i) {
		c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt(REWARDG, i).commit();
	}

	public static int getrewardg(Context c) {
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getInt(REWARDG, 0);
	}
}
