/*
 * Message type holding one value whose kind is tracked by valueCase, which starts at 0. At class
 * load its default instance is passed to GeneratedMessage.f.
 */
package unnamed;

public final class ProtoMessageB2 extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessageB2 DEFAULT_INSTANCE = new ProtoMessageB2();
    private Object value;
    private int valueCase = 0;
    private MessageField unknownFields = DefaultValues.B;

    static {
        GeneratedMessage.f(ProtoMessageB2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // After subtracting one, 1 yields the byte 1 and 3 yields message info listing
        // ValueMessage and ProtoMessageB2. 4 yields a new instance, 5 a ProtoMessageB2Builder over
        // the default, and 6 the default itself. 2 and any other value yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ValueMessage.class, "", ProtoMessageB2.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageB2();
            case 4:
                return new ProtoMessageB2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
