/*
 * Protocol-buffer-lite style message with one shared default instance, registered when the class
 * loads. dynamicMethod answers requests chosen by number and returns a byte constant, the message
 * schema info, new instances, builders or the default.
 */
package unnamed;

public final class ProtoMessage12 extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessage12 DEFAULT_INSTANCE = new ProtoMessage12();

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage12.class, DEFAULT_INSTANCE);
    }

    private int schemaVersion;
    private int flags;
    private int state;
    private MessageField items = DefaultValues.EMPTY;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Subtracting one maps i=1 to the byte 1, i=3 to the schema info, and i=4, 5 and 6 to a
        // new message, a builder and the default; i=2 and every other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ThresholdSettings.class, "", StateValidator.INSTANCE, "", ValidationLevel.LEVEL_ONE};
                ProtoMessage12 abstractMessageLite = DEFAULT_INSTANCE;
                RawMessageInfo messageInfo = new RawMessageInfo(abstractMessageLite, "", objArr);
                return messageInfo;
            case 3:
                return new ProtoMessage12();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
