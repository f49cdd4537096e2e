/*
 * Message type whose j method serves an operation code: it reports or sets a one-byte initialized
 * flag, or returns a descriptor, a new instance, a ProtoCopyFactory2 or the default instance built
 * at class load.
 */
package unnamed;

public final class InitializedFlagMessage extends xr3 implements Xr3 {
    private static final InitializedFlagMessage DEFAULT_INSTANCE;
    private byte initialized;
    private int bitField0;
    private Payload fieldOne;
    private TextField fieldTwo;
    private EnumField fieldThree;
    private TextField fieldFour;

    static {
        InitializedFlagMessage instance = new InitializedFlagMessage();
        DEFAULT_INSTANCE = instance;
        xr3.f(InitializedFlagMessage.class, instance);
    }

    public InitializedFlagMessage() {
        // 2 is the starting flag value, distinct from the 0 and 1 that j later stores.
        this.initialized = 2;
    }

    @Override
    public final Object j(int operation, xr3 argument) {
        int step = operation - 1;
        if (step != 0) {
            InitializedFlagMessage defaultInstance = DEFAULT_INSTANCE;
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            // Codes other than 1, 3, 4, 5 and 6 land here: a null argument stores
                            // 0, any other argument stores 1, and null is returned.
                            if (argument == null) {
                                operation = 0;
                            } else {
                                operation = 1;
                            }

                            this.initialized = (byte) operation;
                            return null;
                        }
                    } else {
                        return new ProtoCopyFactory2(defaultInstance);
                    }

                    return defaultInstance;
                }
                return new InitializedFlagMessage();
            }
            return new fs3(defaultInstance, "", new Object[]{"", "", "", "", ""});
        }
        // Code 1 returns the current flag, which stays 2 until a later call overwrites it.
        return this.initialized;
    }
}
