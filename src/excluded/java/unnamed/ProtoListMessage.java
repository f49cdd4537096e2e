/*
 * Message type with two fields, items_ and extras_; the constructor points both at the same
 * DefaultValues.EMPTY instance. Its schema array names ProtoListEntry as an entry type. One
 * default instance is created and registered with f when the class initializes.
 */
package unnamed;

public final class ProtoListMessage extends xr3 implements Xr3 {
    private MessageField items_;
    private MessageField extras_;
    private static final ProtoListMessage DEFAULT_INSTANCE;

    public ProtoListMessage() {
        this.items_ = DefaultValues.EMPTY;
        this.extras_ = this.items_;
    }

    /**
     * methodToInvoke 1 returns byte 1, 3 the fs3 schema info, 4 a new instance, 5 a
     * ProtoListBuilder over the default instance and 6 the default itself. Code 2 and any unlisted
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
                Object[] objects = new Object[]{"", ProtoListEntry.class, ""};
                ProtoListMessage DEFAULT_INSTANCE = ProtoListMessage.DEFAULT_INSTANCE;
                return new fs3(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoListMessage();
            case 4:
                return new ProtoListBuilder(ProtoListMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoListMessage.DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoListMessage.f(ProtoListMessage.class, DEFAULT_INSTANCE = new ProtoListMessage());
    }
}
