/*
 * Proto-lite message whose dynamicMethod answers framework requests by number, and whose single
 * default instance is registered with LiteMessage when the class loads.
 */
package unnamed;

public final class SignInProtoMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final SignInProtoMessage DEFAULT_INSTANCE = new SignInProtoMessage();
    private ProtoList items = ProtoList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(SignInProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Subtracting one maps requests 1 to 6 onto cases 0 to 5, so 1 returns byte 1, 4 a fresh
        // instance and 6 the shared default; other numbers return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ExtensionHolder2.extension});
            case 3:
                return new SignInProtoMessage();
            case 4:
                return new Builder1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
