/*
 * A lite message holding two floats and a bit field, whose shared default instance is built and
 * registered in the static block.
 */
package unnamed;

public final class SettingsMessage4 extends LiteMessage implements LiteMessageOrBuilder {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private float latitude;
    private float longitude;

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Ordinal i maps to case i-1: 1 gives the byte 1, 3 schema info, 4 a new message, 5 a
        // builder over the default, and 6 the default itself; 2 and any other value give null.
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new WrappedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        LiteMessage.registerDefaultInstance(SettingsMessage4.class, settingsMessage4);
    }
}
