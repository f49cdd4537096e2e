/*
 * Protobuf-lite style message with a count, a list of items, a payload, flags, a state and a
 * presence bitmask. It registers a shared default instance, and dynamicMethod serves the schema,
 * new instances, a builder and the default instance.
 */
package unnamed;

public final class StatusMessage extends ProtoMessage implements ProtoMessageMarker {
    private static final StatusMessage DEFAULT_INSTANCE;
    // Message fields are read and written through the schema, not directly.
    private int bitField0;
    private int count;
    /**
     * Starts as the shared empty value instead of null.
     */
    private MessageField items = DefaultValues.EMPTY;
    private Object payload;
    private int flags;
    private int state = 0;

    static {
        StatusMessage status = new StatusMessage();
        DEFAULT_INSTANCE = status;
        ProtoMessage.registerDefaultInstance(StatusMessage.class, status);
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessage msg) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The class objects sit in the schema array after the field name entries, linking
                // the payload and item entries to their message types.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", StatusPayloadMessage.class, "", StatusItemMessage.class});
            case 3:
                return new StatusMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
