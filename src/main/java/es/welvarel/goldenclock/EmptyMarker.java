/*
 * An empty class with only a public no-argument constructor and no state.
 */
package es.welvarel.goldenclock;

public class EmptyMarker {
	public EmptyMarker() {}
}
