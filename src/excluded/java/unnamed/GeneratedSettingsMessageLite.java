/*
 * Lite message with one repeated field, which starts on the shared empty default, handled through
 * dynamicMethod. Codes 1 to 6 return, in order: the byte 1, null, schema info that references
 * EnumMessage, a new instance, a MessageWrapper builder, and the default instance registered in
 * the static initializer.
 */
package unnamed;

public final class GeneratedSettingsMessageLite extends GeneratedMessage implements MessageOrBuilder {
    private MessageField fields;
    private static final GeneratedSettingsMessageLite DEFAULT_INSTANCE;

    public GeneratedSettingsMessageLite() {
        this.fields = DefaultValues.EMPTY;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage other) {
        // Code 2 and any code outside 1 to 6 fall through to the trailing null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                final Object[] info = {"", EnumMessage.class};
                return new RawMessageInfo(GeneratedSettingsMessageLite.DEFAULT_INSTANCE, "", info);
            case 3:
                return new GeneratedSettingsMessageLite();
            case 4:
                return new MessageWrapper(GeneratedSettingsMessageLite.DEFAULT_INSTANCE);
            case 5:
                return GeneratedSettingsMessageLite.DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    static {
        GeneratedMessage.registerDefaultInstance(GeneratedSettingsMessageLite.class, DEFAULT_INSTANCE = new GeneratedSettingsMessageLite());
    }

}
