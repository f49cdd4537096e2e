/*
 * Defines a message type that registers one shared default instance with LiteMessageBase at class
 * load; dynamicMethod returns a flag byte, layout info, a fresh instance, a builder or that
 * default instance by request number.
 */
package unnamed;

public final class DefaultMessage5
extends LiteMessageBase
implements LiteMessageView {
    private static final DefaultMessage5 DEFAULT_INSTANCE
            = new DefaultMessage5();
    private int flags_;
    private String name_ = "";
    private String value_ = "";

    static {
        LiteMessageBase.registerDefaultInstance(DefaultMessage5.class, DefaultMessage5.DEFAULT_INSTANCE);
    }

    public final Object dynamicMethod(int method, LiteMessageBase registry) {
        // The selector is shifted by one, so method 1 hits case 0; anything outside 1 to 6 returns
        // null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new MessageLayoutInfo(DefaultMessage5.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new DefaultMessage5();
            }
            case 4: {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DefaultMessage5.DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
