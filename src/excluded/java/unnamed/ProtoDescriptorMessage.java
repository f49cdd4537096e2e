/*
 * Message type with one field, items_, starting as DefaultValues.EMPTY; its schema array names
 * ProtoFloatMessage as the entry type. One default instance is created and registered with f when
 * the class initializes.
 */
package unnamed;

public final class ProtoDescriptorMessage extends xr3 implements Xr3 {
    private MessageField items_;
    private static final ProtoDescriptorMessage DEFAULT_INSTANCE;

    public ProtoDescriptorMessage() {
        this.items_ = DefaultValues.EMPTY;
    }

    /**
     * Dispatches on methodToInvoke: 1 returns byte 1, 3 the fs3 schema info, 4 a new instance, 5 a
     * DescriptorBuilder over the default instance and 6 the default itself. Code 2 and any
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
                Object[] objects = new Object[]{"", ProtoFloatMessage.class};
                ProtoDescriptorMessage DEFAULT_INSTANCE = ProtoDescriptorMessage.DEFAULT_INSTANCE;
                return new fs3(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoDescriptorMessage();
            case 4:
                return new DescriptorBuilder(ProtoDescriptorMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoDescriptorMessage.DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoDescriptorMessage.f(ProtoDescriptorMessage.class, DEFAULT_INSTANCE = new ProtoDescriptorMessage());
    }
}
