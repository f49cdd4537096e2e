/*
 * Builder-style wrapper that passes the given message unchanged to MessageBuilderBase.
 */
package unnamed;

public final class GeneratedSettingsMessage extends MessageBuilderBase implements MessageOrBuilder {

    public GeneratedSettingsMessage(final GeneratedMessage message) {
        super(message);
    }

}
