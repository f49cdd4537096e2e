/*
 * Generated message type holding int and float fields, with one int defaulting to 15000.
 * dynamicMethod serves the runtime's numbered requests for the initialization marker, schema, a
 * new instance, a builder or the registered default.
 */
package unnamed;

public final class TimeoutConfig extends GeneratedMessage implements MessageOr {
    private static final TimeoutConfig DEFAULT_INSTANCE = new TimeoutConfig();
    private int zbd;
    /**
     * The initializer runs for every instance, so both the registered default and each new
     * TimeoutConfig start at 15000.
     */
    private int zbh = 15000;
    private float zbe;
    private float zbf;
    private float zbg;
    private float zbj;
    private int zbi;

    static {
        registerDefaultInstance(TimeoutConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // Codes are one-based, so code 4 reaches case 3 and returns an empty TimeoutConfig;
        // unknown codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // RetryableStatusPolicy and LevelSet singletons sit at fixed positions among the
                // string entries, and MessageInfo receives them together with the default
                // instance.
                Object[] os = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        RetryableStatusPolicy.INSTANCE,
                        "",
                        LevelSet.INSTANCE,
                        "",
                };
                TimeoutConfig defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", os);
            case 3:
                return new TimeoutConfig();
            case 4:
                return new TimeoutConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
