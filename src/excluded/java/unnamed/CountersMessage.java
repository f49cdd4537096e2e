/*
 * Message type with three int fields; the static block creates and registers its default instance,
 * and j serves the runtime's numbered requests from it.
 */
package unnamed;

// Field names are resolved reflectively through the message info, so they keep their names.
public final class CountersMessage extends xr3 implements Xr3 {

    private static final CountersMessage DEFAULT_INSTANCE;

    private int zbd;
    private int zbe;
    private int zbf;

    static {
        CountersMessage countersMessage = new CountersMessage();
        DEFAULT_INSTANCE = countersMessage;
        f(CountersMessage.class, countersMessage);
    }

    public CountersMessage() {}

    @Override
    public final Object j(int method, xr3 base) {
        // method is shifted down by one, so 4 gives a fresh CountersMessage and 5 a ProtoBuilder3
        // over the default instance; 2 falls through to default and returns null, as does any
        // value outside 1 to 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CountersMessage();
            case 4:
                return new ProtoBuilder3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
