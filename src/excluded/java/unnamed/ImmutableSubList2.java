/*
 * View over a window of a yo3 list that stores no elements of its own: each index is shifted by
 * offset into the parent, and the array from b is shared with the parent.
 */
package unnamed;

public final class ImmutableSubList2 extends yo3 {
    public final yo3 parentList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList2(yo3 parentList, int offset, int length) {
        super(0);
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int F() {
        // Gives the end of the window in the parent's array coordinates; for example, parent start
        // 2, offset 3 and length 4 give 9, while a() gives 5.
        return this.parentList.a() + this.offset + this.length;
    }

    @Override
    public final int a() {
        return this.parentList.a() + this.offset;
    }

    @Override
    public final Object[] b() {
        return this.parentList.b();
    }

    @Override
    public final Object get(int i) {
        qo3.C(i, this.length);
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final yo3 subList(int i, int i2) {
        qo3.Code(i, i2, this.length);
        int i3 = this.offset;
        // Nested sublists are built on the parent with both bounds shifted, so views never chain;
        // with offset 3, subList(1, 2) asks the parent for 4 to 5.
        return this.parentList.subList(i + i3, i2 + i3);
    }
}
