/*
 * Supplies the per-operation hooks of a generated message whose schema info is built from empty
 * strings. A single shared default instance is created and registered with GeneratedMessage when
 * the class loads.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessage.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    private int bitField;
    private SubMessage subMessage;
    private String description = "";

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Dispatches on i - 1. i=1 returns byte 1, i=3 the schema info, i=4 a new instance, i=5 a
        // builder and i=6 the default instance. i=2 and any other value return null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite();
            }
            Object[] objects = {"", "", ""};
            ProtoMessageLite protoMessageLite = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessageLite, "", objects);
        }
        return (byte) 1;
    }
}
