/*
 * Protobuf-lite style message holding a location sub-message, two doubles and a presence bitmask.
 * newBuilder gets a builder from the default instance, setLocation stores a location and marks it
 * present, and dynamicMethod serves the framework's operations.
 */
package unnamed;

public final class MetricsMessage extends ProtoMessage implements ProtoMessageMarker {
    private static final MetricsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private Location2 location;
    // Read and written through the schema, not directly.
    private double latitude;
    private double longitude;

    static {
        MetricsMessage metricsMessage = new MetricsMessage();
        DEFAULT_INSTANCE = metricsMessage;
        ProtoMessage.registerDefaultInstance(MetricsMessage.class, metricsMessage);
    }

    public static ProtoStubMessage newBuilder() {
        // dynamicMethod's builder branch returns a ProtoStubMessage, which matches this cast.
        return (ProtoStubMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLocation(MetricsMessage metricsMessage, Location2 location2) {
        metricsMessage.location = location2;
        // Bit 0 of bitField0 marks location as present. No null check is made, so passing null
        // still sets the bit.
        metricsMessage.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessage msg) {
        switch (methodId - 1) {
            case 0:
                // Always reports the message as initialized, unlike the types that cache a flag.
                // The default branch returns null and stores nothing.
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new MetricsMessage();
            case 4:
                return new ProtoStubMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
