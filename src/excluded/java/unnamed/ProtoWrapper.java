/*
 * Subclass that adds nothing, passing index and message to ProtoFieldInfo2.
 */
package unnamed;

public final class ProtoWrapper extends ProtoFieldInfo2 {
    public ProtoWrapper(int index, LiteProtoMessage message) {
        super(index, message);
    }
}
