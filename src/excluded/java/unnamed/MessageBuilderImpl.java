/*
 * Final MessageBuilderBase subclass that only forwards its GeneratedMessage upward.
 */
package unnamed;

public final class MessageBuilderImpl extends MessageBuilderBase implements MessageOrBuilder {
    public MessageBuilderImpl(GeneratedMessage message) {
        super(message);
    }
}
