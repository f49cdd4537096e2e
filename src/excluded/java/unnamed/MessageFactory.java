/*
 * Subclass that only forwards its int and message to ProtoFieldInfo2.
 */
package unnamed;

public final class MessageFactory extends ProtoFieldInfo2 {
    public MessageFactory(int i, GeneratedMessage generatedMessage) {
        super(i, generatedMessage);
    }
}
