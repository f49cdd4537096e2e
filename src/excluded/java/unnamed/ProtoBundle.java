/*
 * Protobuf-lite message with a flags int, a label string and a payload object. Its default
 * instance is registered with GeneratedMessage when the class loads. dynamicMethod dispatches on
 * an operation code: 1 gives byte 1, 3 schema info, 4 a new message, 5 a LiteBuilder over the
 * default, and 6 the default itself; code 2 and any other code give null.
 */
package unnamed;

public final class ProtoBundle extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoBundle DEFAULT_INSTANCE = new ProtoBundle();
    private int bitField0;
    private int flags = 0;
    private Object payload;
    private String label = "";

    static {
        GeneratedMessage.registerDefaultInstance(ProtoBundle.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage extensionRegistryLite) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The four class literals follow the string slots and are read by position, so
                // their order has to match the info string passed to RawMessageInfo.
                Object[] objArr = {"", "", "", "", BundleEntryMessage.class, BundleRecordMessage.class, TelemetryMessage.class, BundleDetailMessage.class};
                return new RawMessageInfo(ProtoBundle.DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoBundle();
            case 4:
                return new LiteBuilder(ProtoBundle.DEFAULT_INSTANCE);
            case 5:
                return ProtoBundle.DEFAULT_INSTANCE;
        }
    }
}
