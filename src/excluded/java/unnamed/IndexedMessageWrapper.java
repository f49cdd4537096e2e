/*
 * Adds nothing to IndexedMessageBase; the index and message pass straight through.
 */
package unnamed;

public final class IndexedMessageWrapper extends IndexedMessageBase {
    public IndexedMessageWrapper(int i, GeneratedMessage extendableMessage) {
        super(i, extendableMessage);
    }
}
