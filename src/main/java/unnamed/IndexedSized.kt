/*
 * Exposes a count plus an index and a size read through getters.
 */
package unnamed

public interface IndexedSized {
    public fun count(): Int

    public fun getIndex(): Int

    public fun getSize(): Int
}
