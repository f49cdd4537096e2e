/*
 * Message type with a string, an int and a nested message field; the static block creates and
 * registers its default instance, and j answers the runtime's numbered requests from it.
 */
package unnamed;

// Field names are resolved reflectively through the message info, so they keep their names.
public final class ConfigMessage10 extends xr3 implements Xr3 {

    private static final ConfigMessage10 DEFAULT_INSTANCE;

    private String zbf;

    private int zbd;

    private LiteMessageC zbe;

    static {
        ConfigMessage10 configMessage10 = new ConfigMessage10();
        DEFAULT_INSTANCE = configMessage10;
        f(ConfigMessage10.class, configMessage10);
    }

    public ConfigMessage10() {
        // The string field starts as an empty string rather than null.
        this.zbf = "";
    }

    @Override
    public final Object j(int method, xr3 base) {
        // method is shifted down by one: 1 gives the byte 1, 3 the message info, 4 a new instance,
        // 5 a GeneratedSettingsMessage over the default, and 6 the default itself; 2 and any other
        // value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage10();
            case 4:
                return new GeneratedSettingsMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
