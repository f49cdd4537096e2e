/*
 * Message type with a name string and a repeated items field, whose one shared default instance is
 * built and registered with xr3 when the class loads.
 */
package unnamed;

public final class EnumMessage extends xr3 implements Xr3 {
    private static final EnumMessage DEFAULT_INSTANCE;
    private String name = "";
    private MessageField items = DefaultValues.EMPTY;

    static {
        EnumMessage enumMessage = new EnumMessage();
        DEFAULT_INSTANCE = enumMessage;
        xr3.f(EnumMessage.class, enumMessage);
    }

    @Override
    public final Object j(int i, xr3 message) {

        // Answers by i minus one: 0 gives byte 1, 2 a schema naming PairMessage, 3 a new instance,
        // 4 a builder, 5 the default, others null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", PairMessage.class};
                return new fs3(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EnumMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
