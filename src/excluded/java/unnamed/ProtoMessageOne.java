/*
 * Protobuf lite message that holds presence bits, an items value and a long timestamp. One shared
 * default instance is created and registered with GeneratedMessage when the class loads.
 * dynamicMethod then serves the runtime's requests from that instance.
 */
package unnamed;

public final class ProtoMessageOne extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessageOne DEFAULT_INSTANCE;
    private int bitField0;
    private MessageField items;
    private long timestamp;

    public ProtoMessageOne() {
        // Sets items to the shared empty value, so a new message never has a null items.
        MessageField messageField = DefaultValues.EMPTY;
        this.items = messageField;
    }

    static {
        // Runs once at class load; dynamicMethod depends on DEFAULT_INSTANCE being set before any
        // call.
        ProtoMessageOne protoMessageOne = new ProtoMessageOne();
        DEFAULT_INSTANCE = protoMessageOne;
        GeneratedMessage.registerDefaultInstance(ProtoMessageOne.class, protoMessageOne);
    }

    // Dynamic protobuf method dispatcher: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage args) {
        // The switch value is methodToInvoke minus one, so methodToInvoke 4 reaches case 3 and
        // builds a new message. methodToInvoke 2 matches no case and returns null, as does any
        // other value that has no case.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessageOne();
            case 4:
                // The builder is seeded from the shared default instance.
                return new ProtoFieldInfo2(3, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
