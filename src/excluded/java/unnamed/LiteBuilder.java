/*
 * Wraps a LiteMessage through MessageLiteWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class LiteBuilder extends MessageLiteWrapper implements MessageAccessor {
    public LiteBuilder(LiteMessage message) {
        super(message);
    }
}
