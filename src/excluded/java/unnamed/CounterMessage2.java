/*
 * Generated message type whose behavior is reached through dynamicMethod, an integer-keyed switch
 * over a single shared default instance. The static block creates that instance and registers it
 * with FilterParameters before any dispatch can return it.
 */
package unnamed;

public final class CounterMessage2
        extends FilterParameters
        implements MessageOrBuilder {
    private static final CounterMessage2 DEFAULT_INSTANCE;
    private int height_;
    private int width_;
    private int count_;
    /**
     * The only field given a non-zero initial value; every new instance, including the default
     * one, starts with 100.
     */
    private int limit_ = 100;

    static {
        CounterMessage2 counterMessage2;
        DEFAULT_INSTANCE = counterMessage2 = new CounterMessage2();
        FilterParameters.registerDefaultInstance(CounterMessage2.class, counterMessage2);
    }

    @Override
    public final Object dynamicMethod(int method, FilterParameters filterParameters) {
        // Shifts method to a zero-based index. For example, method 3 becomes index 2 and returns
        // the RawMessageInfo schema.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            // Method 2 (index 1) and any value outside 1 to 6 fall through to here
                            // and return null.
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ForwardingWrapper(DEFAULT_INSTANCE);
                }
                return new CounterMessage2();
            }
            Object[] objectArray = new Object[]{"", "", EnumValueVerifier.INSTANCE, "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        // Method 1 returns the byte value 1.
        return (byte)1;
    }
}
