/*
 * Message type with two ints, an Object-typed value_, a name_ string, an active_ flag and a
 * weight_ float; the constructor sets kind to 0. One default instance is created and registered
 * with f when the class initializes.
 */
package unnamed;

public final class ValueProtoMessage extends xr3 implements Xr3 {
    private int count;
    private int kind;
    private Object value_;
    private String name_ = "";
    private boolean active_;
    private float weight_;
    private static final ValueProtoMessage DEFAULT_INSTANCE;

    public ValueProtoMessage() {
        this.kind = 0;
    }

    /**
     * methodToInvoke 1 returns byte 1, 3 the fs3 schema info, 4 a new instance, 5 a
     * ValueProtoBuilder over the default instance and 6 the default itself. Code 2 and any
     * unlisted code return null.
     */
    @Override
    public final Object j(int methodToInvoke, xr3 instance) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                ValueProtoMessage DEFAULT_INSTANCE = ValueProtoMessage.DEFAULT_INSTANCE;
                return new fs3(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ValueProtoMessage();
            case 4:
                return new ValueProtoBuilder(ValueProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ValueProtoMessage.DEFAULT_INSTANCE;
        }
    }

    static {
        ValueProtoMessage.f(ValueProtoMessage.class, DEFAULT_INSTANCE = new ValueProtoMessage());
    }
}
