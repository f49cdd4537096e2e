/*
 * Message type with one field, items_, which starts as DefaultValues.EMPTY; its schema array names
 * ListEntryMessage as the entry type. One default instance is created and registered with f when
 * the class initializes.
 */
package unnamed;

public final class ListProtoMessage extends xr3 implements Xr3 {
    private MessageField items_;
    private static final ListProtoMessage DEFAULT_INSTANCE;

    public ListProtoMessage() {
        this.items_ = DefaultValues.EMPTY;
    }

    /**
     * Dispatches on methodToInvoke: 1 returns byte 1, 3 returns the schema info built by fs3, 4 a
     * new instance, 5 a ProtoBuilderAdapter and 6 the default instance. Code 2 and any unlisted
     * code return null.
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
                Object[] objects = new Object[]{"", ListEntryMessage.class};
                ListProtoMessage DEFAULT_INSTANCE = ListProtoMessage.DEFAULT_INSTANCE;
                return new fs3(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ListProtoMessage();
            case 4:
                return new ProtoBuilderAdapter(ListProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ListProtoMessage.DEFAULT_INSTANCE;
        }
    }

    static {
        ListProtoMessage.f(ListProtoMessage.class, DEFAULT_INSTANCE = new ListProtoMessage());
    }
}
