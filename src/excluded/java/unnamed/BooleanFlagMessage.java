/*
 * Message type whose j method maps an operation code to a fixed byte, a descriptor, a new
 * instance, a wrapper or the shared default instance built at class load.
 */
package unnamed;

public final class BooleanFlagMessage extends xr3 implements Xr3 {
    private static final BooleanFlagMessage DEFAULT_INSTANCE;
    private Object extra;
    private int state;

    static {
        BooleanFlagMessage instance = new BooleanFlagMessage();
        DEFAULT_INSTANCE = instance;
        xr3.f(BooleanFlagMessage.class, instance);
    }

    public BooleanFlagMessage() {
        this.state = 0;
    }

    @Override
    public final Object j(int operation, xr3 argument) {
        operation--;
        if (operation != 0) {
            BooleanFlagMessage defaultInstance = DEFAULT_INSTANCE;
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            return null;
                        }
                    } else {
                        return new MessageWrapper(defaultInstance);
                    }

                    return defaultInstance;
                }
                return new BooleanFlagMessage();
            }
            return new fs3(defaultInstance, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
