/*
 * A generated message with a text field, two byte-string fields and an entry list. dynamicMethod
 * answers framework requests by operation code, and the default instance is registered at class
 * load.
 */
package unnamed;

public final class SettingsProto2 extends GeneratedMessage implements MessageOrBuilder {
    private int bitField;
    private String text = "";
    private ProtoMessageType values = ProtoByteStrings.EMPTY;
    /**
     * Field initializers run in declaration order, so values is already set here and both
     * byte-string fields start as ProtoByteStrings.EMPTY.
     */
    private ProtoMessageType extraValues = values;
    private MessageField entries = MessageFieldLists.EMPTY;
    private static final SettingsProto2 DEFAULT_INSTANCE = new SettingsProto2();
    static {
        GeneratedMessage.registerDefaultInstance(SettingsProto2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage obj) {
        // Codes are 1-based as in the other messages: 5 returns a SettingsProto2Builder, and 2 or
        // any unknown code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsProto2();
            case 4:
                return new SettingsProto2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
