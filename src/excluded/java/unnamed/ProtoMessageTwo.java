/*
 * Protobuf lite message that groups four message-typed fields and presence bits. The four fields
 * stay null until they are set. The shared default instance is registered when the class loads,
 * and dynamicMethod returns it or builds new messages and builders from it.
 */
package unnamed;

public final class ProtoMessageTwo
        extends GeneratedMessage
        implements MessageOrBuilder {
    private static final ProtoMessageTwo DEFAULT_INSTANCE = new ProtoMessageTwo();
    private int bitField0;
    private GeneratedCounterMessageLite metrics;
    private StateMessage state;
    private StatusMessage status;
    private DimensionsMessage config;

    // Dynamic protobuf dispatch: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage params) {
        // Values are shifted down by one, so methodToInvoke 5 returns a builder wrapping
        // DEFAULT_INSTANCE. Value 2, and any unknown value, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] messageInfoFields = {
                        "",
                        "", "", "", ""
                };
                ProtoMessageTwo defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", messageInfoFields);
            case 3:
                return new ProtoMessageTwo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // This block comes after the static field, so DEFAULT_INSTANCE is already set when it is
        // registered.
        GeneratedMessage.registerDefaultInstance(ProtoMessageTwo.class, DEFAULT_INSTANCE);
    }
}
