/*
 * Generated message type with a string field and a status-typed field, reached through the
 * integer-keyed dynamicMethod switch. The static block creates the shared default instance and
 * registers it with FilterParameters before dispatch can return it.
 */
package unnamed;

public final class StringFieldMessage
        extends FilterParameters
        implements MessageOrBuilder {
    private static final StringFieldMessage DEFAULT_INSTANCE;
    private String name_ = "";
    /**
     * Each new instance starts with ProtoDefaultStatus.DEFAULT rather than null.
     */
    private ProtoDefaultStatus type_ = ProtoDefaultStatus.DEFAULT;

    static {
        StringFieldMessage stringFieldMessage;
        DEFAULT_INSTANCE = stringFieldMessage = new StringFieldMessage();
        FilterParameters.registerDefaultInstance(StringFieldMessage.class, stringFieldMessage);
    }

    @Override
    public final Object dynamicMethod(int method, FilterParameters filterParameters) {
        // Zero-based index; for example, method 5 becomes index 4 and returns a ProtoCopyHelper
        // around the default instance.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            // Method 2 (index 1) and any value outside 1 to 6 return null.
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoCopyHelper(DEFAULT_INSTANCE);
                }
                return new StringFieldMessage();
            }
            Object[] objectArray = new Object[]{"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        // Method 1 returns the byte value 1.
        return (byte)1;
    }
}
