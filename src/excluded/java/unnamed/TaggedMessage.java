/*
 * Passes its int and LiteMessage straight to ProtoFieldInfo2, adding nothing.
 */
package unnamed;

public final class TaggedMessage extends ProtoFieldInfo2 {
    public TaggedMessage(int i, LiteMessage message) {
        super(i, message);
    }
}
