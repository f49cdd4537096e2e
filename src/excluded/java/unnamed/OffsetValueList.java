/*
 * A fixed one-element immutable list that reads a single slot of a shared array.
 */
package unnamed;

public final class OffsetValueList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final transient Object[] source;

    public OffsetValueList(int i, Object[] objArr) {
        this.source = objArr;
        this.offset = i;
        this.length = 1;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        // Only index 0 passes the check, so this always reads source[offset]. A null element there
        // throws NullPointerException.
        Object obj = this.source[index + index + this.offset];
        obj.getClass();
        return obj;
    }

    @Override
    public int size() {
        return this.length;
    }
}
