/*
 * Mutable slot holding an item with its position, size and index, bound to a non-null registry.
 */
package unnamed;

public final class ReusableSlot {

    public long position;

    public final SlotRegistry registry;

    public Object item;
    public int size;

    public ReusableSlot(SlotRegistry registry) {
        registry.getClass();
        this.registry = registry;
    }

    public int index;
}
