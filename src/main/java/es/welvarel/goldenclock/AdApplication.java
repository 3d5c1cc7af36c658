/*
 * Extends Application with three public static strings that any class can read or replace.
 */
package es.welvarel.goldenclock;

import android.app.Application;

public class AdApplication extends Application {
	public static String bannerid1="";
	public static String interid="";
	public static String Accname = "Example Studio Apps";
}
