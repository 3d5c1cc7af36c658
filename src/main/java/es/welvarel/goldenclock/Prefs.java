/*
 * Reads and writes app settings in a SharedPreferences file named after the package and private to
 * the app. Each setter commits synchronously, so the value is written to disk before it returns.
 * Each getter supplies a default when its key is absent: false for rotation stopped, 1 for both
 * speeds and 0 for the background.
 */
package es.welvarel.goldenclock;

import android.content.Context;

public class Prefs {
	/**
	 * True stops the turning pieces. Renaming the "sound_pref" key loses the saved value.
	 */
	private static String ROTATION_STOPPED_KEY="sound_pref";
	
	/**
	 * The one-letter keys a and b share the file with the other settings, so no other setting may
	 * reuse them.
	 */
	private static String ASPEED_KEY="a";
	
	private static String BSPEED_KEY="b";
	
	
	/**
	 * 
	 * Keeps the record of background selected.
	 */
	private static String BACKGROUND="background";

	public static boolean getRotationStopped(Context c){
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE)
				.getBoolean(ROTATION_STOPPED_KEY, false);
	}
	
	public static void setRotationStopped(Context c,boolean stopped){
		c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit()
				.putBoolean(ROTATION_STOPPED_KEY, stopped).commit();
	}
	
	
	public static void setAspeed(Context c,int value)
	{
		c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE)
		.edit().putInt(ASPEED_KEY, value).commit();
	}
	
	public static int getAspeed(Context c){
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE)
				.getInt(ASPEED_KEY, 1);
	}
	
	
	public static void setBspeed(Context c,int value)
	{
		c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE)
		.edit().putInt(BSPEED_KEY, value).commit();
	}
	
	public static int getBspeed(Context c){
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE)
				.getInt(BSPEED_KEY, 1);
	}
	
	
	/**
	 * BackgroundSlideActivity stores a page number from 1 to 5 here, so the default of 0 means no
	 * background has been saved yet.
	 */
	public static void setBackground(Context c,int value)
	{
		c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE)
		.edit().putInt(BACKGROUND, value).commit();
	}
	
	public static int getBackground(Context c){
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE)
				.getInt(BACKGROUND, 0);
	}
	
}
