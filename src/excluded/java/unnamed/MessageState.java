/*
 * Declares a message type whose framework requests all go through one opcode-driven dispatch
 * method. A static block creates the shared default instance and registers it with
 * GeneratedMessage when the class loads.
 */
package unnamed;

public final class MessageState extends GeneratedMessage implements MessageOrBuilder {
    private static final MessageState DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private int bitField2;

    public MessageState() {
    }

    /**
     * 2 is the unset state, and the default dispatch branch overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object dispatch(int opCode, GeneratedMessage message) {
        // Opcode 1 reads that flag, and 3 to 6 build the info, a new instance, a wrapper or the
        // default instance; 2 or any unmatched code records whether message was non-null.
        int op = opCode - 1;

        switch (op) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageState();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                return null;
        }
    }

    static {
        MessageState instance = new MessageState();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.register(MessageState.class, instance);
    }
}
