/*
 * Builder that passes a message to MessageLiteWrapper and adds nothing.
 */
package unnamed;

public final class MessageBuilder3 extends MessageLiteWrapper implements MessageOr {
    public MessageBuilder3(GeneratedMessageLite message) {
        super(message);
    }
}
