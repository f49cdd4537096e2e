/*
 * Message class with a registered default instance that also memoizes an initialized flag.
 * dynamicMethod maps requests 1, 3, 4, 5 and 6 to the flag, schema info, a new instance, a
 * WrappedMessage around the default, and the default itself. Any other number stores the flag and
 * returns null.
 */
package unnamed;

public final class ProtoStateMessage2 extends GeneratedFlagBase {
    private static final ProtoStateMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoSettingsMessage extension;
    private ProtoField header;
    /**
     * Starts at 2, which differs from the 0 and 1 written later, so request 1 returns 2 until a
     * store happens.
     */
    private byte memoizedIsInitialized = 2;
    private long timestamp;
    private MessageField unknownFields = DefaultValues.EMPTY;

    static {
        ProtoStateMessage2 versionToggleStateMessage2 = new ProtoStateMessage2();
        DEFAULT_INSTANCE = versionToggleStateMessage2;
        GeneratedMessage.registerDefaultInstance(ProtoStateMessage2.class, versionToggleStateMessage2);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        int ordinal = method - 1;
        if (ordinal == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (ordinal == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoEnumValue.class, ""});
        }
        if (ordinal == 3) {
            return new ProtoStateMessage2();
        }
        if (ordinal == 4) {
            return new WrappedMessage(0, DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        // Request 2 lands here as well; a null argument stores 0 and any other argument stores 1.
        this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
        return null;
    }
}
