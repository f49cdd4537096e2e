/*
 * A message type with a bit field, a version and a list of ListEntry entries. One default instance
 * is built when the class loads and passed to iO3.h. e(int) then hands back new instances,
 * builders, that default instance or a shared parser, depending on the ordinal.
 */
package unnamed;

public final class EntryListMessage extends iO3<EntryListMessage, EntryListMessage.Builder> implements lR3 {
    private int bitField;
    private int version;
    private fP3<ListEntry> entries;

    static {
        DEFAULT_INSTANCE = new EntryListMessage();
        iO3.h(EntryListMessage.class, EntryListMessage.DEFAULT_INSTANCE);
    }

    public EntryListMessage() {
        // New instances, the default one included, start at version 1 rather than 0, and entries
        // start as the shared VR3.a list.
        this.version = 1;
        this.entries = (fP3<ListEntry>) (fP3) VR3.a;
    }

    @Override
    public final Object e(final int i) {
        // The argument is one-based and goes through VALUES[i - 1], so 0 or a value past the array
        // length throws ArrayIndexOutOfBoundsException before any case is chosen. Mapped values
        // outside 1 to 7 throw UnsupportedOperationException.
        switch (EntryListMethodOrdinals.VALUES[i - 1]) {
            case 1: {
                return new EntryListMessage();
            }
            case 2:
                return new Builder(getDefaultInstance());
            case 3:
                return new fS3(EntryListMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", LevelFilter2.INSTANCE, "", ListEntry.class });
            case 4: {
                return EntryListMessage.DEFAULT_INSTANCE;
            }
            case 5: {
                // PARSER is volatile and is checked again under the class lock, so callers that
                // race here all get the one parser that was stored first.
                IR3<EntryListMessage> parser = EntryListMessage.PARSER;
                if (parser == null) {
                    synchronized (EntryListMessage.class) {
                        parser = EntryListMessage.PARSER;
                        if (parser == null) {
                            parser = new iO3.cON<>();
                            EntryListMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final EntryListMessage DEFAULT_INSTANCE;
    private static volatile IR3<EntryListMessage> PARSER;

    public static EntryListMessage getDefaultInstance() {
        return EntryListMessage.DEFAULT_INSTANCE;
    }

    public static final class Builder extends iO3.com9<EntryListMessage, Builder> implements lR3
    {
        public Builder(final iO3 instance) {
            super(instance);
        }
    }
}
