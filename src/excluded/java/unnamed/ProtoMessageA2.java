/*
 * Message type whose only state is its unknown fields. At class load its default instance is
 * passed to GeneratedMessage.f.
 */
package unnamed;

public final class ProtoMessageA2 extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessageA2 DEFAULT_INSTANCE = new ProtoMessageA2();
    private MessageField unknownFields = DefaultValues.B;

    static {
        GeneratedMessage.f(ProtoMessageA2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // The argument is shifted down by one. 1 returns the byte 1, 3 returns message info over
        // StatusMessage, and 4 returns a new instance. 5 returns a ForwardingStream over the
        // default, 6 returns the default itself, and 2 or anything else returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", StatusMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageA2();
            case 4:
                return new ForwardingStream(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
