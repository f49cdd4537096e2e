/*
 * A message type whose shared default instance is registered with xr3 at class load. Its j method
 * dispatches on methodId to return its flag, schema data, a new instance, a builder or the
 * default.
 */
package unnamed;

public final class FlaggedProtoMessage extends xr3 implements Xr3 {
    private static final FlaggedProtoMessage DEFAULT_INSTANCE;
    /**
     * Starts at 2. methodId 1 returns it, and ids outside 1 and 3 to 6 set it to 0 or 1 depending
     * on whether builder is null.
     */
    private byte flag = 2;
    private Er3 unknownFields;

    static {
        FlaggedProtoMessage msg = new FlaggedProtoMessage();
        DEFAULT_INSTANCE = msg;
        xr3.f(FlaggedProtoMessage.class, msg);
    }

    public FlaggedProtoMessage() {
        this.unknownFields = es3.B;
    }

    @Override
    public final Object j(int methodId, xr3 builder) {
        int i = methodId - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            this.flag = (builder == null) ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WrappedMessageBuilder2(DEFAULT_INSTANCE);
                }
                return new FlaggedProtoMessage();
            }
            return new fs3(DEFAULT_INSTANCE,
                "", new Object[]{"", ProtoStateMessage2.class});
        }
        return this.flag;
    }
}
