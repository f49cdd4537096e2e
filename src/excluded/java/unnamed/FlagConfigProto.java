/*
 * A generated message holding a flag, a float that defaults to 0.2f and a list of entries that
 * starts as the shared empty list. dynamicMethod answers framework requests by operation code, and
 * the default instance is registered at class load.
 */
package unnamed;

public final class FlagConfigProto extends GeneratedMessage implements MessageOrBuilder {
    private int bitField;
    private boolean enabled = false;
    private float floatValue = 0.2f;
    private MessageField entries = MessageFieldLists.EMPTY;
    private static final FlagConfigProto DEFAULT_INSTANCE = new FlagConfigProto();

    static {
        GeneratedMessage.registerDefaultInstance(FlagConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage obj) {
        // Same 1-based codes as the other messages here: 3 returns layout info that also names
        // LabeledProtoMessage.class, and 5 returns a ProtoBuilderAdapter.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", LabeledProtoMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FlagConfigProto();
            case 4:
                return new ProtoBuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
