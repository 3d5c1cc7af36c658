/*
 * Holds three public int fields, each starting at zero, with no behavior.
 */
package es.welvarel.goldenclock;

public class IntTriple {
    public int first = 0;
    public int second = 0;
    public int third = 0;
}
