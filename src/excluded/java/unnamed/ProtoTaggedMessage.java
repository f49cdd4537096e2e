/*
 * Message type holding two ints, a flag, an id_ string and a kind_ int that starts at 1. Its
 * schema array includes KindChecker.VERIFIER as a verifier object. One default instance is created
 * and registered with f when the class initializes.
 */
package unnamed;

public final class ProtoTaggedMessage extends xr3 implements Xr3 {
    private int size;
    private int count;
    private boolean flag;
    private String id_ = "";
    private int kind_ = 1;
    private static final ProtoTaggedMessage DEFAULT_INSTANCE;

    /**
     * methodToInvoke 1 returns byte 1, 3 the fs3 schema info, 4 a new instance, 5 a MessageWrapper
     * builder over the default instance and 6 the default itself. Code 2 and any unlisted code
     * return null.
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
                Object[] objects = new Object[]{"", "", "", KindChecker.VERIFIER, "", ""};
                ProtoTaggedMessage DEFAULT_INSTANCE = ProtoTaggedMessage.DEFAULT_INSTANCE;
                return new fs3(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoTaggedMessage();
            case 4:
                return new MessageWrapper(ProtoTaggedMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoTaggedMessage.DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoTaggedMessage.f(ProtoTaggedMessage.class, DEFAULT_INSTANCE = new ProtoTaggedMessage());
    }
}
