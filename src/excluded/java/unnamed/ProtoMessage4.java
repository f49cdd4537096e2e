/*
 * Message class that creates and registers, via xr3.f, one shared default instance at class load,
 * and answers numbered requests through j.
 */
package unnamed;

public final class ProtoMessage4 extends xr3 implements Xr3 {

    private static final ProtoMessage4 DEFAULT_INSTANCE;

    private int zbd;
    private int zbe;
    private float zbg;
    private ProtoDefaultStatus zbf;

    static {
        ProtoMessage4 instance = new ProtoMessage4();
        DEFAULT_INSTANCE = instance;
        xr3.f(ProtoMessage4.class, instance);
    }

    public ProtoMessage4() {
        this.zbf = ProtoDefaultStatus.DEFAULT;
    }

    @Override
    public final Object j(int method, xr3 message) {
        // Dispatch is on method - 1: 1 gives byte 1, 3 an fs3 over four placeholder strings, 4 a
        // new instance, 5 a builder, 6 the default instance, and 2 or any other value gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", "", ""};
                return new fs3(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
