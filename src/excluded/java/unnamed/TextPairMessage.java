/*
 * Message type holding two strings, both starting empty, and a presence bit field; the static
 * block registers its single default instance with xr3.f, and j answers numbered requests from the
 * base class.
 */
package unnamed;

public final class TextPairMessage extends xr3 implements Xr3 {
    private static final TextPairMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String key_ = "";
    private String value_ = "";

    static {
        TextPairMessage textPairMessage = new TextPairMessage();
        DEFAULT_INSTANCE = textPairMessage;
        xr3.f(TextPairMessage.class, textPairMessage);
    }

    @Override // unnamed.xr3
    public final Object j(int i, xr3 builder) {
        // Shifted by one: i=1 returns 1, i=3 an fs3 over the default, i=4 a new instance, i=5 an
        // si3 over the default, i=6 the default; other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextPairMessage();
            case 4:
                return new si3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
