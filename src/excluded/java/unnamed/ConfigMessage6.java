/*
 * Defines a message type with a single list field, starting as es3.B. Its one default instance is
 * built and handed to xr3.f when the class loads. Method j answers numbered requests with one of
 * several values: a byte, a descriptor built from that instance, a fresh instance, a
 * ProtoCopyFactory, or the instance itself.
 */
package unnamed;

public final class ConfigMessage6 extends xr3 implements Xr3 {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private Er3 items = es3.B;

    // Answers the message runtime's requests by operation index.
    @Override
    public final Object j(int i, xr3 xr) {
        // Shifting by one maps request 1 to case 0. Request 2 and any index outside 1 to 6 fall to
        // the default branch and yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", ProtoFieldTypesAlt.class});
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ProtoCopyFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ConfigMessage6 protoParseJob = new ConfigMessage6();
        DEFAULT_INSTANCE = protoParseJob;
        xr3.f(ConfigMessage6.class, protoParseJob);
    }
}
