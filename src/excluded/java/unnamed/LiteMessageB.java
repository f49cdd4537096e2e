/*
 * Lite protobuf-style message with one default instance, created and registered when the class
 * loads. Its field initializers set scale to 1.0 and threshold to 0.3f. The default instance
 * starts with those values too, because it is built by the same constructor.
 */
package unnamed;

public final class LiteMessageB extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
    private static final LiteMessageB DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private FloatConfigProto config;
    private double scale = 1.0;
    private float threshold = 0.3f;

    static {
        LiteMessageB defaultInstance = new LiteMessageB();
        DEFAULT_INSTANCE = defaultInstance;
        LiteProtoMessage.registerDefaultInstance(LiteMessageB.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteProtoMessage message) {
        // Request numbers start at 1. Request 3 builds a schema from the default instance, 4 a new
        // empty message, 5 a MessageBuilder2 on the default, and 6 the default itself; unknown
        // numbers give null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectInfoFields = new Object[]{"", "", "", "", ""};
                return new ProtoMessageSchema(DEFAULT_INSTANCE,
                        "",
                        objectInfoFields);
            }
            case 3: {
                return new LiteMessageB();
            }
            case 4: {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
