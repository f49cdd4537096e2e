/*
 * Single-method test on an int, returning true or false for each value given.
 */
package unnamed;

public interface IndexFilter {
    boolean accept(int i);
}
