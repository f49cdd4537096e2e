/*
 * A message type with one list field, fields_, which starts as DefaultValues.EMPTY. Its j method
 * answers by operation code: 1 gives the byte 1, 3 gives SchemaInfo naming
 * ProtoMetricsMessage.class, 4 a new instance, 5 a MessageBuilderLite, 6 DEFAULT_INSTANCE, and any
 * other code null.
 */
package unnamed;

public final class ListFieldMessage extends xr3 implements Xr3 {
    private MessageField fields_;
    private static final ListFieldMessage DEFAULT_INSTANCE;

    public ListFieldMessage() {
        this.fields_ = DefaultValues.EMPTY;
    }

    @Override
    public final Object j(int method, xr3 message) {
        switch(method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            Object[] objects = new Object[]{"", ProtoMetricsMessage.class};
            return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new ListFieldMessage();
        case 4:
            return new MessageBuilderLite(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }

    static {
        xr3.f(ListFieldMessage.class, DEFAULT_INSTANCE = new ListFieldMessage());
    }
}
