/*
 * A generated message with three fields whose dynamicMethod answers framework requests by
 * operation code. The shared default instance is registered with GeneratedMessage at class load.
 */
package unnamed;

public final class EnumConfigProto extends GeneratedMessage implements MessageOrBuilder {
    private BytesMessageProto message;
    private int bitField;
    private int intValue;

    private static final EnumConfigProto DEFAULT_INSTANCE = new EnumConfigProto();

    static {
        GeneratedMessage.registerDefaultInstance(EnumConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage obj) {
        // The code is 1-based: 1 yields byte 1, 2 and unknown codes yield null, 3 the layout info,
        // 4 a new instance, 5 a builder and 6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EnumConfigProto();
            case 4:
                return new ProtoWrapperBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
