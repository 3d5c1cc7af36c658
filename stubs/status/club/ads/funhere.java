/*
 * Stand-in for the ads library's decoder of its stored addresses. The addresses are hidden on
 * purpose, and this project decodes none of them: DL hands its text back unchanged, so the encoded
 * addresses in SCPref stay encoded.
 */
package status.club.ads;

public class funhere {
	public static String DL(String key, String text) {
		return text;
	}
}
