/*
 * Holds four float edges and an int flags field, with one shared default instance created in the
 * static block and passed to xr3.f.
 */
package unnamed;

public final class RectMessage extends xr3 implements Xr3 {
    private static final RectMessage defaultInstance;
    private float bottom;
    private int flags;
    private float left;
    private float right;
    private float top;

    static {
        RectMessage instance = new RectMessage();
        defaultInstance = instance;
        xr3.f(RectMessage.class, instance);
    }

    @Override
    public final Object j(int methodId, xr3 message) {
        // Ids are shifted down by one: methodId 1 gives byte 1, 3 an fs3 over the default, 4 a
        // fresh message, 5 a zi3, 6 the default, and any other id null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                RectMessage instance = defaultInstance;
                return new fs3(instance, "", fieldInfo);
            case 3:
                return new RectMessage();
            case 4:
                return new zi3(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
