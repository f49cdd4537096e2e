/*
 * Defines a message type that answers framework hooks through handleMethod; a single default
 * instance, registered at class load, backs its layout, copy factory and default lookup.
 */
package unnamed;

public final class ProtoMessageImpl extends BaseProtoMessage implements ProtoMessageView {
    private static final ProtoMessageImpl DEFAULT_INSTANCE = new ProtoMessageImpl();
    // Field names are resolved reflectively through the message layout info.
    private int zbd;
    private Object zbf;
    private NestedRecord zbg;
    private int zbe = 0;

    static {
        BaseProtoMessage.registerDefault(ProtoMessageImpl.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(int i, BaseProtoMessage other) {
        // Hooks count from 1: i=1 gives the byte 1, i=3 the layout, i=4 a new instance, i=5 a copy
        // factory, i=6 the default, and any other i, such as 2, gives null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ProtoMessageImpl();
            }
            if (ordinal == 4) {
                return new ProtoCopyFactory(DEFAULT_INSTANCE);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FirstVariantMessage.class, SecondVariantMessage.class});
    }
}
