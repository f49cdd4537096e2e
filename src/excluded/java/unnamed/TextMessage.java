/*
 * Holds a text string that starts empty rather than null, plus int flags and size, with one
 * default instance built in the static block and passed to xr3.f.
 */
package unnamed;

public final class TextMessage extends xr3 implements Xr3 {
    private static final TextMessage defaultInstance;
    private int flags;
    private int size;
    private String text = "";

    static {
        TextMessage instance = new TextMessage();
        defaultInstance = instance;
        xr3.f(TextMessage.class, instance);
    }

    @Override
    public final Object j(int methodId, xr3 message) {
        // Ids are shifted down by one, so methodId 6 returns the shared default, while methodId 2
        // falls to the default branch and returns null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", ""};
                TextMessage instance = defaultInstance;
                return new fs3(instance, "", fieldInfo);
            case 3:
                return new TextMessage();
            case 4:
                return new zi3(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
