/*
 * A message type with two strings, an int and a boolean; its j method answers by code the same way
 * as the other message classes, with ProtoCopyFactory for code 5.
 */
package unnamed;

public final class StringFlagMessage extends xr3 implements Xr3 {
    /**
     * Both strings default to "", so new instances and DEFAULT_INSTANCE never hold null for them.
     */
    private String name_ = "";
    private int code_;
    private boolean enabled_;
    private String title_ = "";
    private static final StringFlagMessage DEFAULT_INSTANCE;

    public StringFlagMessage() {
    }

    @Override
    public final Object j(int method, xr3 message) {
        switch(method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new StringFlagMessage();
        case 4:
            return new ProtoCopyFactory(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }

    static {
        xr3.f(StringFlagMessage.class, DEFAULT_INSTANCE = new StringFlagMessage());
    }
}
