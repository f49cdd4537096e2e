/*
 * Protobuf-lite message with six ProtoMessageType fields, each starting as ProtoByteStrings.EMPTY.
 * The static block registers the default instance, and j returns it, builders and schema info.
 */
package unnamed;

public final class TextFieldsMessage extends GeneratedMessageLite implements MessageOr {
    private static final TextFieldsMessage DEFAULT_INSTANCE;
    private ProtoMessageType textField1 = ProtoByteStrings.EMPTY;
    /**
     * Each field is initialized from the one above it, in declaration order, so all six hold the
     * same ProtoByteStrings.EMPTY reference.
     */
    private ProtoMessageType textField2 = textField1;
    private ProtoMessageType textField3 = textField2;
    private ProtoMessageType textField4 = textField3;
    private ProtoMessageType textField5 = textField4;
    private ProtoMessageType textField6 = textField5;

    static {
        TextFieldsMessage textFieldsMessage = new TextFieldsMessage();
        DEFAULT_INSTANCE = textFieldsMessage;
        GeneratedMessageLite.registerDefaultInstance(TextFieldsMessage.class, textFieldsMessage);
    }

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        // Subtracts 1 and branches: 1 gives the byte 1, 3 the schema info listing six entries, 4 a
        // new message, 5 a builder and 6 the default instance. Any other value gives null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return TextFieldsMessage.DEFAULT_INSTANCE;
                    }
                    return new TextFieldsBuilder(TextFieldsMessage.DEFAULT_INSTANCE);
                }
                return new TextFieldsMessage();
            }
            Object objectArr[] = new Object[]{"", "", "", "", "", ""};
            TextFieldsMessage defaultInstance = TextFieldsMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objectArr);
        }
        return (byte) 1;
    }
}
