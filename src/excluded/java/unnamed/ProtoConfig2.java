/*
 * Message with six private fields whose default instance is registered at class load. newMessage
 * dispatches on type minus one like the other messages here, returning byte 1, field info, a new
 * instance, a MessageBuilder or the default, and null otherwise.
 */
package unnamed;

public final class ProtoConfig2 extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    private static final ProtoConfig2 defaultInstance;

    static {
        ProtoConfig2 instance = new ProtoConfig2();
        defaultInstance = instance;
        ProtoLiteMessage.registerDefaultInstance(ProtoConfig2.class, instance);
    }

    private int version;
    private int status;
    private float scale;
    private boolean enabled;
    private int minSize;
    /**
     * Unlike the other fields, maxSize starts at 2 instead of zero.
     */
    private int maxSize = 2;

    @Override
    public final Object newMessage(int method, ProtoLiteMessage args) {
        int op = method - 1;
        if (op == 0) { return (byte)1; }
        if (op == 2) {
            // The info array holds nine entries, three of them enum verifiers placed among empty
            // strings.
            Object[] fieldNames = {"", "", StatusEnum.VERIFIER, "", ModeEnum.VERIFIER, "", TypeEnum.VERIFIER, "", ""};
            return new ProtoMessageInfo(defaultInstance, "", fieldNames);
        }
        if (op == 3) { return new ProtoConfig2(); }
        if (op == 4) { return new MessageBuilder(defaultInstance); }
        if (op != 5) { return null; }
        return defaultInstance;
    }
}
