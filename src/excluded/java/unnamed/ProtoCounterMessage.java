/*
 * Message type with a presence bit field, a kind_ int and two message fields, metadata_ and
 * count_. Its schema array includes LevelChecker.VERIFIER as a verifier object. One default
 * instance is created and registered with f when the class initializes.
 */
package unnamed;

public final class ProtoCounterMessage extends xr3 implements Xr3 {
    private static final ProtoCounterMessage DEFAULT_INSTANCE;
    private int presenceBits_;
    private int kind_;
    private PayloadMessage metadata_;
    private DetailMessage count_;

    /**
     * methodToInvoke 1 returns byte 1, 3 the fs3 schema info, 4 a new instance, 5 a NotifyMap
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
                Object[] objects = new Object[]{"", "", LevelChecker.VERIFIER, "", ""};
                ProtoCounterMessage DEFAULT_INSTANCE = ProtoCounterMessage.DEFAULT_INSTANCE;
                return new fs3(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoCounterMessage();
            case 4:
                return new NotifyMap(ProtoCounterMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoCounterMessage.DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoCounterMessage.f(ProtoCounterMessage.class, DEFAULT_INSTANCE = new ProtoCounterMessage());
    }
}
