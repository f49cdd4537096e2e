/*
 * Protobuf-lite message with a ratio float and three long timing values. Its default instance is
 * created and registered with GeneratedMessage when the class loads, and dynamicMethod serves
 * every lifecycle request.
 */
package unnamed;

public final class TimingProtoMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final TimingProtoMessage DEFAULT_INSTANCE = new TimingProtoMessage();
    private int bitField0;
    private float ratio;
    private long startTime;
    private long endTime;
    private long duration;

    static {
        GeneratedMessage.registerDefaultInstance(TimingProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage extensionRegistryLite) {
        // The code minus one picks the case. Code 1 gives byte 1, 3 schema info with five slots, 4
        // a new message, 5 a ProtoBuilder2 over the default, and 6 the default itself; code 2 and
        // any other code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TimingProtoMessage();
            case 4:
                return new ProtoBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
