/*
 * Message class whose j method answers framework requests by operation code, backed by one shared
 * default instance registered in the static block. The op codes are 4 for a new instance, 1 for
 * the memoized flag, 3 for an fs3 descriptor, 5 for a builder and 6 for the default instance. Any
 * other code rewrites the flag and returns null.
 */
package unnamed;

public final class ConfigMessage2 extends xr3 implements Xr3
{
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * passes it to f.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

    /**
     * Starts at 2 and holds 0 or 1 only after the default branch of j has run.
     */
    private byte memoizedIsInitialized = 2;
    private String title = "";
    private boolean enabled;
    private int version;
    private SecondaryMessage secondaryData;
    private ProtoDescriptorMessage primaryData;

    static
    {
        f(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int op, xr3 arg)
    {
        // The switch is on op minus one, so op 4 hits case 3. For example, j(1, x) returns the
        // flag.
        switch (op - 1)
        {
            case 3:
                return new ConfigMessage2();
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
            {
                Object[] field1 = new Object[5];
                field1[0] = "";
                field1[1] = "";
                field1[2] = "";
                field1[3] = "";
                field1[4] = "";
                ConfigMessage2 o = DEFAULT_INSTANCE;
                return new fs3(o, "", field1);
            }
            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for op 2 and every unmatched code. A null arg stores 0; anything else
                // stores 1.
                memoizedIsInitialized = arg == null ? 0 : (byte) 1;
                return null;
        }
    }
}
