/*
 * Fixed-length read-only list over an array, where only the first length slots count as elements
 * and indexing always starts at zero. The array passed in is stored as is, and getBackingArray
 * returns that same array, so reads go straight to it.
 */
package unnamed;

public final class ImmutableObjectList extends AbstractImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // The destination must have room for at least length slots, or arraycopy throws; the
        // returned count tells the caller how many slots were filled.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.elements;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // Throws a NullPointerException when the slot holds null, so get never returns a null
        // element.
        obj.getClass();
        return obj;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getStartIndex() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
