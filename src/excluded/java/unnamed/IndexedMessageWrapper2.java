/*
 * Passes an index and a message unchanged to the superclass; adds nothing.
 */
package unnamed;

public final class IndexedMessageWrapper2 extends ProtoFieldInfo2 {
    public IndexedMessageWrapper2(int i, xr3 message) {
        super(i, message);
    }
}
