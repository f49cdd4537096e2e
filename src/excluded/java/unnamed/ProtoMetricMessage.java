/*
 * Message class that registers a default instance in its static block and answers numbered
 * requests in dynamicMethod. Requests 1, 3, 4, 5 and 6 return the constant flag 1, schema info, a
 * new instance, an IndexedMessageBase around the default, and the default itself. Request 2 and
 * any other number return null.
 */
package unnamed;

public final class ProtoMetricMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMetricMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private ProtoMessageTypeList unit;
    private double weight;

    static {
        ProtoMetricMessage protoMetricMessage = new ProtoMetricMessage();
        DEFAULT_INSTANCE = protoMetricMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMetricMessage.class, protoMetricMessage);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // Subtracting one makes request 1 fall into case 0.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (ordinal == 3) {
            return new ProtoMetricMessage();
        }
        if (ordinal == 4) {
            return new IndexedMessageBase(7, DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
