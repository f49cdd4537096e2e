/*
 * Message type whose single repeated field starts as the shared empty list and whose schema info
 * names ProtoSettingsEntry as its element class. It uses the same one-based dynamicMethod
 * dispatch, registered with a default instance at class load.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();

    /**
     * Starting from the shared empty list means a new message holds no entries without allocating
     * one.
     */
    private MessageField unknownFields = DefaultValues.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessage other) {
        // After subtracting 1, code 3 gives schema info, code 4 a new message, code 5 a builder
        // and code 6 the default; code 2 and unknown codes give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                final Object[] o = {"", ProtoSettingsEntry.class};
                return new RawMessageInfo(ProtoSettingsMessage.DEFAULT_INSTANCE, "", o);
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new MessageBuilder3(ProtoSettingsMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoSettingsMessage.DEFAULT_INSTANCE;
        }
    }
}
