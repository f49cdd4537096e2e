/*
 * Immutable list backed directly by an array and a count. Only the first length slots are
 * elements. The backing array is exposed with bounds 0 to length, and the list reports that it is
 * not a partial view. EMPTY shares one zero-length array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArrayList extends ImmutableList3 {
    public static final ImmutableObjectArrayList EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is stored as given, not copied. length must not exceed elements.length, or get and
     * copyInto can fail.
     */
    public ImmutableObjectArrayList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object[] array() {
        // The internal array itself is returned, so readers must stay within arrayStart and
        // arrayEnd.
        return this.elements;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public final int arrayEnd() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object get(int index) {
        // The check uses length, not the array size, so slots past length are never read.
        IndexChecks.checkIndex(index, this.length);
        Object element = this.elements[index];
        // A null slot fails here and is never returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void copyInto(Object[] target) {
        // target needs at least length slots, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(this.elements, 0, target, 0, this.length);
    }

    static {
        Object[] noElements = new Object[0];
        EMPTY = new ImmutableObjectArrayList(0, noElements);
    }
}
