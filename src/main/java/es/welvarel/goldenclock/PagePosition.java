package es.welvarel.goldenclock;

/**
 * Static, so one index is shared by all instances and lasts for the process.
 */
public class PagePosition {

	/**
	 * 
	 * keeps information about page position.
	 */
	public static int POSITION=0;
	
}
