/*
 * Interface of three no-argument cache operations; it defines no order among them.
 */
package unnamed;

public interface CacheControl {
    void refresh();

    void clearCache();

    void invalidate();
}
