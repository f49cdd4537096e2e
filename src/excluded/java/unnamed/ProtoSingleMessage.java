/*
 * Lite protocol buffer message with one list field, which starts as the shared empty list,
 * answering generated dynamicMethod calls.
 */
package unnamed;

public final class ProtoSingleMessage extends LiteMessage implements MessageAccessor {
    private static final ProtoSingleMessage DEFAULT_INSTANCE;

    static {
        // Loading the class creates the single default instance and registers it.
        ProtoSingleMessage defaultInstance = new ProtoSingleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoSingleMessage.class, defaultInstance);
    }

    private MessageField fields = DefaultValues.EMPTY_LIST;


    @Override
    public Object dynamicMethod(int methodToInvoke, LiteMessage argument) {
        // Zero-based dispatch: code 0 gives byte 1, 2 gives message info whose object array
        // includes ValueVerifier.class, 3 a new message, 4 a ProtoBuilder2 on the default, 5 the
        // default, and anything else null.
        int enumIndex = methodToInvoke - 1;
        if (enumIndex == 0) {
            return (byte) 1;
        } else if (enumIndex == 2) {
            Object[] objects = new Object[]{"", ValueVerifier.class};
            LiteMessage defaultMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultMessage, "", objects);
        } else if (enumIndex == 3) {
            return new ProtoSingleMessage();
        } else if (enumIndex == 4) {
            return new ProtoBuilder2(DEFAULT_INSTANCE);
        } else if (enumIndex == 5) {
            return DEFAULT_INSTANCE;
        } else {
            return null;
        }
    }
}
