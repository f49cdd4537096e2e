/*
 * Interface pairing a reset operation with an integer count accessor.
 */
package unnamed;

public interface Counter {
    void reset();

    int count();
}
