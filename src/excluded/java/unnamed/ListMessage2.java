/*
 * A generated lite message with one repeated field, which starts empty. A static block creates the
 * shared default instance and registers it. handleMethod answers numbered requests with that
 * default, a fresh instance, a wrapper or schema info.
 */
package unnamed;

public final class ListMessage2 extends LiteMessage implements MessageAccessor {
    private static final ListMessage2 DEFAULT_INSTANCE;
    private MessageField items = DefaultValues.EMPTY;

    static {
        ListMessage2 listMessage2 = new ListMessage2();
        DEFAULT_INSTANCE = listMessage2;
        LiteMessage.registerDefaultInstance(ListMessage2.class, listMessage2);
    }

    @Override // unnamed.LiteMessage
    public final Object handleMethod(int i, LiteMessage message) {
        // Codes shift down by one: 1 gives byte 1, 3 gives schema info naming ItemMessage, 4 gives
        // a new instance, 5 gives a wrapper and 6 gives the default; any other code gives null.
        int index = i - 1;
        if (index != 0) {
            if (index == 2) {
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ItemMessage.class});
            }
            if (index == 3) {
                return new ListMessage2();
            }
            if (index == 4) {
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return Byte.valueOf((byte) 1);
    }
}
