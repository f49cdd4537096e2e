/*
 * Final MessageBuilderBase subclass that only forwards its GeneratedMessage upward.
 */
package unnamed;

public final class MessageBuilderLite extends MessageBuilderBase implements MessageOrBuilder {
    public MessageBuilderLite(GeneratedMessage message) {
        super(message);
    }
}
