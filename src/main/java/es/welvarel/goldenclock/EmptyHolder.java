package es.welvarel.goldenclock;

/**
 * Final and without members, so it holds nothing and cannot be subclassed.
 */
public final class EmptyHolder {
}
