/*
 * Message type with three int fields whose j method returns, per operation code, byte 1, an fs3
 * descriptor, a new instance, a ProtoSerializedForm or the default instance made at class load.
 */
package unnamed;

public final class IntTripleMessage extends xr3 implements Xr3 {
    private static final IntTripleMessage DEFAULT_INSTANCE;
    private int valueA;
    private int valueB;
    private int valueC;

    static {
        IntTripleMessage instance = new IntTripleMessage();
        DEFAULT_INSTANCE = instance;
        xr3.f(IntTripleMessage.class, instance);
    }

    @Override
    public final Object j(int operation, xr3 argument) {
        operation--;
        if (operation != 0) {
            IntTripleMessage defaultInstance = DEFAULT_INSTANCE;
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        // Code 6 falls through to the default-instance return below; code 2 and
                        // any unlisted code return null.
                        if (operation != 5) {
                            return null;
                        }
                    } else {
                        return new ProtoSerializedForm(defaultInstance);
                    }

                    return defaultInstance;
                }
                return new IntTripleMessage();
            }
            return new fs3(defaultInstance, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
