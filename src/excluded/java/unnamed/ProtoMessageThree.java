package unnamed;

/**
 * Protobuf lite message with a name, a description, three int fields and presence bits. Both
 * strings start empty, so they are never null on a new instance. The shared default instance is
 * registered when the class loads, and dynamicMethod answers the runtime's requests from it.
 */
public final class ProtoMessageThree
        extends GeneratedMessage
        implements MessageOrBuilder {
    private static final ProtoMessageThree DEFAULT_INSTANCE = new ProtoMessageThree();
    private int bitField0;
    private String description = "";
    private int patch;
    private int minor;
    private int major;
    private String name = "";

    // Dynamic protobuf dispatch: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage params) {
        // Values are shifted down by one, so methodToInvoke 6 returns DEFAULT_INSTANCE. Value 2,
        // and any value past 6, falls through to null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] messageInfoFields = {
                        "", "",
                        "", "", "", ""
                };
                ProtoMessageThree defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", messageInfoFields);
            case 3:
                return new ProtoMessageThree();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here. Moving this block above the field would register null.
        GeneratedMessage.registerDefaultInstance(ProtoMessageThree.class, DEFAULT_INSTANCE);
    }
}
