/*
 * Defines a record message type whose handleMethod answers framework hooks from one registered
 * default instance; zbg starts at ProtoByteStrings.DEFAULT, not null.
 */
package unnamed;

public final class ProtoRecordMessage extends BaseProtoMessage implements ProtoMessageView {
    private static final ProtoRecordMessage DEFAULT_INSTANCE = new ProtoRecordMessage();
    // Field names are resolved reflectively through the message layout info.
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbh;
    private ProtoMessageType zbg = ProtoByteStrings.DEFAULT;

    static {
        BaseProtoMessage.registerDefault(ProtoRecordMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(int i, BaseProtoMessage other) {
        // i=1 yields the byte 1, i=4 a new instance, i=5 a builder on the default, i=6 the
        // default; other values, such as 2 or 7, yield null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ProtoRecordMessage();
            }
            if (ordinal == 4) {
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        // Reached for i=3; the layout array ends with FieldVerifier.INSTANCE after five string
        // entries.
        return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FieldVerifier.INSTANCE});
    }
}
