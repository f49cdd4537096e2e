/*
 * Message subclass that passes a request tag and a message on to IndexedMessageBase.
 */
package unnamed;

public final class TaggedRequest extends IndexedMessageBase {

    public TaggedRequest(int requestTag, ProtoMessage other) {
        super(requestTag, other);
    }
}
