/*
 * Lite protobuf-style message holding options, a name and a mode that starts at
 * ProtoDefaultStatus.DEFAULT_VALUE. One default instance is created and registered when the class
 * loads, and dynamicMethod returns it and related objects by request number.
 */
package unnamed;

public final class LiteMessageC extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
    private static final LiteMessageC DEFAULT_INSTANCE;
    private int bitField0;
    private IntLongMessage options;
    private ProtoDefaultStatus mode = ProtoDefaultStatus.DEFAULT_VALUE;
    private String name = "";

    static {
        LiteMessageC defaultInstance = new LiteMessageC();
        DEFAULT_INSTANCE = defaultInstance;
        LiteProtoMessage.registerDefaultInstance(LiteMessageC.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteProtoMessage message) {
        // Subtracting 1 shifts requests 1 to 6 onto cases 0 to 5. Request 1 returns byte 1,
        // request 2 returns null, and request 5 returns a MessageBuilderLite wrapping the default
        // instance.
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
                return new LiteMessageC();
            }
            case 4: {
                return new MessageBuilderLite(DEFAULT_INSTANCE);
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
