/*
 * Message type on MessageBase that holds a flag, a label, a list of strings, a type case and a bit
 * field. It answers the base class's dynamicMethod requests for a new instance, a builder, schema
 * info, the shared default instance and a lazily built parser. The default instance is created and
 * registered when the class loads, so it exists before any dynamicMethod call hands it out.
 * Getters read fields directly, and presence of the three options comes from bits 1, 2 and 4 of
 * bitField0.
 */
package unnamed;

import java.util.List;

public final class StringListMessage extends MessageBase<StringListMessage, StringListMessage.Builder> implements MessageOrBuilder {
    private static final StringListMessage DEFAULT_INSTANCE;
    private static volatile Parser<StringListMessage> PARSER;
    private int bitField0;
    private int typeCase;
    private boolean flagValue;
    private String label = "";
    /**
     * Starts as the shared empty GrowableList, so a new message reports zero items.
     */
    private ProtobufList<String> items = (ProtobufList<String>) (ProtobufList) GrowableList.EMPTY;

    public static final class Builder extends MessageBase.Builder<StringListMessage, Builder> implements MessageOrBuilder {
        public Builder(MessageBase message) {
            super(message);
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is one-based and is shifted down by one to index
        // MethodSwitchMap.ORDINALS; an entry outside 1 to 7 ends in UnsupportedOperationException.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new StringListMessage();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifier.INSTANCE, "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again under the class lock, so threads racing here end up sharing one parser.
                Parser<StringListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StringListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageBase.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        StringListMessage defaultInstance = new StringListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(StringListMessage.class, defaultInstance);
    }

    public static StringListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps typeCase 0 to 6 onto levels 1 to 7; any other value leaves num at 0, which the return
     * turns into 1, so typeCase 9 gives level 1, the same as typeCase 0.
     */
    public final int getLevel() {
        int num = 0;
        switch (this.typeCase) {
            case 0:
                num = 1;
                break;
            case 1:
                num = 2;
                break;
            case 2:
                num = 3;
                break;
            case 3:
                num = 4;
                break;
            case 4:
                num = 5;
                break;
            case 5:
                num = 6;
                break;
            case 6:
                num = 7;
                break;
        }
        return num == 0 ? 1 : num;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final String getLabel() {
        return this.label;
    }

    public final List<String> getItems() {
        return this.items;
    }

    public final boolean getFlagValue() {
        return this.flagValue;
    }

    public final boolean hasOptionC() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasOptionB() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasOptionA() {
        return (this.bitField0 & 1) != 0;
    }
}
