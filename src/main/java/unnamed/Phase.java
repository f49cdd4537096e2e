/*
 * Lifecycle contract offering start, stop and release operations to implementers.
 */
package unnamed;

public interface Phase {
    void start();

    void stop();

    void release();
}
