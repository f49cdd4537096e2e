/*
 * Read-only view onto a range of a parent ImmutableList3; it reports the parent's internal array,
 * with its start and end indices shifted by offset. get checks the index against length before
 * shifting; for example, offset 2 and length 3 map get(0) to parent.get(2) and allow indices 0 to
 * 2. If the parent starts at 1, the view spans indices 3 to 6. subList re-slices the parent
 * directly, so nested views do not chain through this one.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList3 {
    public final ImmutableList3 parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList3 parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final int getEndIndex() {
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList3 subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        ImmutableList3 list = this.parent;
        int start = this.offset;
        return list.subList(fromIndex + start, toIndex + start);
    }
}
