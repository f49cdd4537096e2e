/*
 * Message type with no logic of its own beyond dispatchMethod, which answers the base class's
 * numbered requests. A single default instance is created and registered with ProtoMessage when
 * the class loads.
 */
package unnamed;

public final class ProtoDataMessage2 extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final ProtoDataMessage2 DEFAULT_INSTANCE;
    private Object zbe;
    private int zbf;
    private float zbg;
    private int zbd = 0;


    @Override
    public final Object dispatchMethod(int method, ProtoMessage other) {
        // Shifted by one: 1 returns the byte 1, 3 the field table, 4 a new message, 5 a builder
        // over the default, 6 the default itself; 2 and other values give null.
        switch(method - 1) {
        case 0:
           return (byte)1;
        case 1:
        default:
           return null;
        case 2:
           return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        case 3:
           return new ProtoDataMessage2();
        case 4:
           return new ProtoDataMessage2Builder(DEFAULT_INSTANCE);
        case 5:
           return DEFAULT_INSTANCE;
        }
    }


    static {
        // Registration runs once at class load, so the default exists before any dispatch call
        // needs it.
        ProtoDataMessage2 instance = new ProtoDataMessage2();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ProtoDataMessage2.class, instance);
    }
}
