/*
 * A generated message with an int and a float that defaults to 1.0f. dynamicMethod answers
 * framework requests by operation code, and the shared default instance is registered at class
 * load.
 */
package unnamed;

public final class FloatConfigProto extends GeneratedMessage implements MessageOrBuilder {
    private int bitField;
    private int intValue = 0;
    private float floatValue = 1.0f;

    private static final FloatConfigProto DEFAULT_INSTANCE = new FloatConfigProto();

    static {
        GeneratedMessage.registerDefaultInstance(FloatConfigProto.class, DEFAULT_INSTANCE);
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
                // ValueVerifier.INSTANCE sits among the layout entries. Codes are 1-based as in
                // the other messages, so code 5 returns a ProtoBuilder3 and unknown codes return
                // null.
                Object[] objArr = {"", "", ValueVerifier.INSTANCE, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FloatConfigProto();
            case 4:
                return new ProtoBuilder3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
