/*
 * Exposes an integer count through a single getter.
 */
package unnamed;

public interface Countable {
    int getCount();

}
