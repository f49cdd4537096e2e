/*
 * Lite protocol buffer message with two string fields and a list field, answering generated
 * dynamicMethod calls through its registered default instance.
 */
package unnamed;

public final class ProtoTextMessage extends LiteMessage implements MessageAccessor {
    private static final ProtoTextMessage DEFAULT_INSTANCE;

    static {
        ProtoTextMessage defaultInstance  = new ProtoTextMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoTextMessage.class, defaultInstance);
    }

    /**
     * The strings start empty and the list starts as the shared empty list, so a new message has
     * no null fields.
     */
    private String name = "";
    private MessageField tags = DefaultValues.EMPTY_LIST;
    private String description = "";


    @Override
    public Object dynamicMethod(int methodToInvoke,
                                LiteMessage argument) {
        // After one is subtracted, code 0 gives byte 1, 2 gives message info with
        // TagVerifier.class in its object array, 3 a new message, 4 a MessageBuilderImpl on the
        // default, 5 the default, and other codes null.
        int enumIndex = methodToInvoke - 1;
        if (enumIndex == 0) {
            return (byte) 1;
        } else if (enumIndex == 2) {
            Object[] objects = new Object[]{"", "", TagVerifier.class, ""};
            LiteMessage defaultMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultMessage, "", objects);
        } else if (enumIndex == 3) {
            return new ProtoTextMessage();
        } else if (enumIndex == 4) {
            return new MessageBuilderImpl(DEFAULT_INSTANCE);
        } else if (enumIndex == 5) {
            return DEFAULT_INSTANCE;
        } else {
            return null;
        }
    }
}
