/*
 * Wraps a LiteMessage through MessageLiteWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class MessageBuilder extends MessageLiteWrapper implements MessageAccessor {
    public MessageBuilder(LiteMessage message) {
        super(message);
    }
}
