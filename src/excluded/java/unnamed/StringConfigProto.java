/*
 * A generated message with name and value strings that start empty and a kind that starts at 1.
 * dynamicMethod answers framework requests by operation code, and the default instance is
 * registered at class load.
 */
package unnamed;

public final class StringConfigProto extends GeneratedMessage implements MessageOrBuilder {
    private String name = "";
    private String value = "";
    private int bitField;
    private int kind = 1;

    private static final StringConfigProto DEFAULT_INSTANCE = new StringConfigProto();

    static {
        GeneratedMessage.registerDefaultInstance(StringConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // KindVerifiers.VERIFIER sits among the layout entries. Code 5 returns a
                // GeneratedSettingsMessage, and unknown codes return null.
                Object[] objArr = {"", "", "", "", KindVerifiers.VERIFIER};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StringConfigProto();
            case 4:
                return new GeneratedSettingsMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
