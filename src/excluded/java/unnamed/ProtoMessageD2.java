/*
 * A message type with an id, a name and two float offsets, whose default instance is registered
 * with xr3 at class load. j maps methodId 1 to 1, 3 to schema data of five strings, 4 to a new
 * instance, 5 to a ProtoBuilder3, 6 to the default and any other id to null.
 */
package unnamed;

public final class ProtoMessageD2 extends xr3 implements Xr3 {
    private static final ProtoMessageD2 DEFAULT_INSTANCE;
    private int bitField0;
    private int id;
    private String name;
    private float offsetX;
    private float offsetY;

    static {
        ProtoMessageD2 msg = new ProtoMessageD2();
        DEFAULT_INSTANCE = msg;
        xr3.f(ProtoMessageD2.class, msg);
    }

    public ProtoMessageD2() {
        this.name = "";
    }

    @Override
    public final Object j(int methodId, xr3 builder) {
        int i = methodId - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoBuilder3(DEFAULT_INSTANCE);
            }
            return new ProtoMessageD2();
        }
        return new fs3(DEFAULT_INSTANCE,
            "", new Object[]{"", "", "", "", ""});
    }
}
