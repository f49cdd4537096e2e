/*
 * Message type with two bit-field ints, title and name strings and two repeated fields, whose one
 * default instance is built and registered with xr3 when the class loads.
 */
package unnamed;

public final class ProfileMessage extends xr3 implements Xr3 {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private String title = "";
    private String name = "";
    private MessageField itemsB = DefaultValues.EMPTY;
    private ProtoMessageType itemsA = ProtoByteStrings.EMPTY;

    static {
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        xr3.f(ProfileMessage.class, profileMessage);
    }

    @Override
    public final Object j(int i, xr3 message) {

        // Keyed on i minus one: 0 yields byte 1, 2 a schema object over six entries, 3 a new
        // instance, 4 a GenericMessageBuilder, 5 the default, others null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                return new fs3(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProfileMessage();
            case 4:
                return new GenericMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
