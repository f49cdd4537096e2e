/*
 * Window of length elements starting at offset within a parent ImmutableList, sharing the parent's
 * internal array. Index checks use the window length, and indexes are then shifted by offset into
 * the parent.
 */
package unnamed;

public final class SubListView extends ImmutableList {
    public final ImmutableList parent;
    public final transient int length;
    public final transient int offset;

    public SubListView(ImmutableList immutableList, int offset2, int length2) {
        super(1);
        this.parent = immutableList;
        this.offset = offset2;
        this.length = length2;
    }

    @Override
    public final Object get(int i) {
        IndexChecks2.checkElementIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Nested windows are not stacked: with offset 2, subList(1, 3) asks the parent directly
        // for subList(3, 5).
        IndexChecks2.checkPositionIndexes(i, i2, this.length);
        ImmutableList immutableList = this.parent;
        int i3 = this.offset;
        return immutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int getEndIndex() {
        // The end is the start plus length, and both are measured from the parent's own start
        // index.
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
