/*
 * Message type whose j method answers requests by number after subtracting one: 0 yields the
 * constant 1, 2 yields schema info built over SettingsMessage11, 3 a new instance, 4 a
 * PartialMessageWrapper and 5 the default; any other number yields null.
 */
package unnamed;

public final class ConfigMessage13 extends xr3 implements Xr3 {
    private static final ConfigMessage13 defaultInstance;
    // Read reflectively by field name through the message schema.
    private Er3 zbd = es3.B;

    static {
        // Created once at class load and passed to xr3.f, so every call to j shares this single
        // default instance.
        ConfigMessage13 generatedMessage = new ConfigMessage13();
        defaultInstance = generatedMessage;
        xr3.f(ConfigMessage13.class, generatedMessage);
    }

    @Override
    public final Object j(int methodToInvoke, xr3 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(defaultInstance, "", new Object[]{"", SettingsMessage11.class});
            case 3:
                return new ConfigMessage13();
            case 4:
                return new PartialMessageWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
