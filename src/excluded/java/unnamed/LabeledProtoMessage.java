/*
 * Protobuf-lite message with a label string and a weight float. Its default instance is created
 * when the class loads and registered with GeneratedMessage, and every lifecycle request goes
 * through dynamicMethod.
 */
package unnamed;

public final class LabeledProtoMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final LabeledProtoMessage DEFAULT_INSTANCE = new LabeledProtoMessage();
    private int bitField0;
    private float weight;
    private String label = "";

    static {
        GeneratedMessage.registerDefaultInstance(LabeledProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage extensionRegistryLite) {
        // The code minus one picks the case. Code 1 gives byte 1, 3 schema info, 4 a new message,
        // 5 a ForwardingStream over the default, and 6 the default itself; code 2 and any unknown
        // code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LabeledProtoMessage();
            case 4:
                return new ForwardingStream(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
