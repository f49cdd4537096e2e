/*
 * Protobuf-style message with two message fields, both starting at DefaultValues.EMPTY. A shared
 * default instance is created and registered with GeneratedMessage when the class loads.
 */
package unnamed;

public final class ExtendedSchema extends GeneratedMessage implements MessageOr {
    private static final ExtendedSchema DEFAULT_INSTANCE;
    private MessageField schemaInfo_ = DefaultValues.EMPTY;
    private MessageField schemaCopy_ = schemaInfo_;

    static {
        ExtendedSchema protobuf = new ExtendedSchema();
        DEFAULT_INSTANCE = protobuf;
        GeneratedMessage.registerDefaultInstance(ExtendedSchema.class, protobuf);
    }

    @Override // unnamed.GeneratedMessage
    public final Object newMessageByMethod(int i, GeneratedMessage extendableMessage) {
        // Dispatch is on i-1: i=1 gives byte 1, i=3 the MessageInfo, i=4 a new instance, i=5 a
        // ForwardingStream over the default, and i=6 the default itself; any other value, i=2
        // included, gives null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ExtendedSchema();
            }
            if (i2 == 4) {
                return new ForwardingStream(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoFieldType.class, "", ProtoTextMessage.class});
    }
}
