/*
 * Lite protobuf-style message whose dynamicMethod answers requests by number. A single default
 * instance is created and registered with LiteProtoMessage when the class loads. It must exist
 * before dispatch, since requests 3, 5 and 6 use it.
 */
package unnamed;

public final class LiteMessageA extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
    private static final LiteMessageA DEFAULT_INSTANCE;
    private int bitField0;
    private int intValue;
    private int secondIntValue;
    private String stringValue = "";

    static {
        LiteMessageA defaultInstance = new LiteMessageA();
        DEFAULT_INSTANCE = defaultInstance;
        LiteProtoMessage.registerDefaultInstance(LiteMessageA.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteProtoMessage message) {
        // Subtracting 1 maps request numbers starting at 1 onto cases starting at 0. For example,
        // request 6 lands on case 5 and returns DEFAULT_INSTANCE, and numbers outside 1 to 6
        // return null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectInfoFields = new Object[]{"", "", "", ""};
                return new ProtoMessageSchema(DEFAULT_INSTANCE,
                        "",
                        objectInfoFields);
            }
            case 3: {
                return new LiteMessageA();
            }
            case 4: {
                return new WrappedMessageBuilder(DEFAULT_INSTANCE);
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
