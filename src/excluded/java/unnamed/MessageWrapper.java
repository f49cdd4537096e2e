/*
 * Adds nothing to MessageLiteWrapper; the message passes straight through.
 */
package unnamed;

public final class MessageWrapper extends MessageLiteWrapper implements MessageOr {
    public MessageWrapper(GeneratedMessage extendableMessage) {
        super(extendableMessage);
    }
}
