/*
 * Message class that registers a default instance and answers numbered requests in dynamicMethod.
 * Requests 1, 3, 4, 5 and 6 return the constant flag 1, schema info, a new instance, a
 * PartialMessageWrapper around the default, and the default itself. Request 2 and any other number
 * return null.
 */
package unnamed;

public final class ProtoTextMessage3 extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoTextMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;
    private ProtoField header;
    private String name = "";

    static {
        ProtoTextMessage3 protoTextMessage3 = new ProtoTextMessage3();
        DEFAULT_INSTANCE = protoTextMessage3;
        GeneratedMessage.registerDefaultInstance(ProtoTextMessage3.class, protoTextMessage3);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        int ordinal = method - 1;
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (ordinal == 3) {
            return new ProtoTextMessage3();
        }
        if (ordinal == 4) {
            return new PartialMessageWrapper(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
