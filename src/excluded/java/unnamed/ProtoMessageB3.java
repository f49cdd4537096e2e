/*
 * A field-free message type whose default instance is registered with xr3 at class load. j maps
 * methodId 1 to a constant 1, 3 to schema data naming ProtoTextMessage3, 4 to a new instance, 5 to
 * a SizedMessageWrapper and 6 to the default.
 */
package unnamed;

public final class ProtoMessageB3 extends xr3 implements Xr3 {
    private static final ProtoMessageB3 DEFAULT_INSTANCE;
    private Er3 unknownFields;

    static {
        ProtoMessageB3 msg = new ProtoMessageB3();
        DEFAULT_INSTANCE = msg;
        xr3.f(ProtoMessageB3.class, msg);
    }

    public ProtoMessageB3() {
        this.unknownFields = es3.B;
    }

    @Override
    public final Object j(int methodId, xr3 builder) {
        int i = methodId - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        // Every other id, including 2, yields null and changes no state.
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SizedMessageWrapper(DEFAULT_INSTANCE);
            }
            return new ProtoMessageB3();
        }
        return new fs3(DEFAULT_INSTANCE,
            "", new Object[]{"", ProtoTextMessage3.class});
    }
}
