/*
 * Message type like ConfigMessage13, except that j keeps a memoized initialization byte. After
 * subtracting one from methodToInvoke, 0 returns that byte, 2 returns schema info over
 * StatusMessage4, 3 a new instance, 4 a ProtoBuilder2 and 5 the default.
 */
package unnamed;

public final class FlagsMessage2 extends xr3 implements Xr3 {
    private static final FlagsMessage2 defaultInstance;
    /**
     * Starts at 2, a value the method never writes. Any unmatched number, 1 included after the
     * subtraction, overwrites it with 1 when arg is non-null and with 0 when arg is null.
     */
    private byte memoizedIsInitialized = 2;
    // Read reflectively by field name through the message schema.
    private Er3 zbd = es3.B;

    static {
        FlagsMessage2 generatedMessage = new FlagsMessage2();
        defaultInstance = generatedMessage;
        xr3.f(FlagsMessage2.class, generatedMessage);
    }

    @Override
    public final Object j(int methodToInvoke, xr3 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new fs3(defaultInstance, "", new Object[]{"", StatusMessage4.class});
            case 3:
                return new FlagsMessage2();
            case 4:
                return new ProtoBuilder2(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
