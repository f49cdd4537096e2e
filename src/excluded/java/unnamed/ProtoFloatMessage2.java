/*
 * Message type whose default instance is created once in the static block and handed to xr3.f with
 * the class; tags and values both start as the one shared es3.B object. The j method maps its
 * operation number to a result through i - 1. For example, i of 4 gives case 3 and a fresh
 * instance. i of 1 gives byte 1, 3 an fs3 on the default instance, 5 a MessageBuilder3 and 6 the
 * default itself, while 2 and any other value give null.
 */
package unnamed;

public final class ProtoFloatMessage2 extends xr3 implements Xr3 {
    private static final ProtoFloatMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private Er3 tags;
    private Er3 values;
    private int cachedSize = -1;
    private String name = "";
    private float weight;

    static {
        ProtoFloatMessage2 protoFloatMessage2 = new ProtoFloatMessage2();
        DEFAULT_INSTANCE = protoFloatMessage2;
        xr3.f(ProtoFloatMessage2.class, protoFloatMessage2);
    }

    public ProtoFloatMessage2() {
        Er3 protobufArrayList = es3.B;
        this.tags = protobufArrayList;
        this.values = protobufArrayList;
    }

    @Override // unnamed.xr3
    public final Object j(int i, xr3 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoFloatMessage2();
            case 4:
                return new MessageBuilder3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
