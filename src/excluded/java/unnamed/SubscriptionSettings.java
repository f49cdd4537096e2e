/*
 * Message with two int codes, a type, schedule and backoff sub-messages, three list fields, a name
 * and a byte-string mode, with one default instance registered when the class loads. It also keeps
 * a memoized initialization byte: dynamicMethod returns that byte for n of 1 and records it for
 * unmatched codes.
 */
package unnamed;

public final class SubscriptionSettings extends GeneratedMessage implements MessageOrBuilder {
    private static final SubscriptionSettings DEFAULT_INSTANCE;
    private int primaryCode;
    private int secondaryCode;
    private SubscriptionType type;
    private ScheduleMessage schedule;
    private EntryListMessage2 backoff;
    private MessageField tagsList;
    private MessageField headersList;
    private MessageField extrasList;
    private String name;
    private ByteString mode;
    private int bitField0;
    private byte memoizedIsInitialized;

    static {
        final SubscriptionSettings defaultInstance = new SubscriptionSettings();
        GeneratedMessage.registerDefaultInstance(SubscriptionSettings.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public SubscriptionSettings() {
        // Starts at 2, a value the default branch below never writes, since that branch only
        // stores 0 or 1.
        this.memoizedIsInitialized = 2;
        this.mode = ByteString.EMPTY;
        this.name = "";
        // All three list fields start out pointing at the same shared empty list.
        this.tagsList = DefaultValues.EMPTY_LIST;
        this.headersList = this.tagsList;
        this.extrasList = this.headersList;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        return switch (n - 1) {
            default -> {
                // Stores 1 when a message argument is passed and 0 when it is null; with no case 1
                // in this switch, n of 2 also lands here.
                this.memoizedIsInitialized = (generatedMessage == null) ? (byte) 0 : (byte) 1;
                yield null;
            }
            case 0 -> (byte) this.memoizedIsInitialized;
            case 2 -> {
                final Object[] array = {"", "", "", "", SettingsMessage9.class, "", "", ProtoStringMessage.class, "", "", "", ProtoMessage14.class, "", ""};
                final SubscriptionSettings defaultInstance = SubscriptionSettings.DEFAULT_INSTANCE;
                yield new RawMessageInfo(defaultInstance, "", array);
            }
            case 3 -> new SubscriptionSettings();
            case 4 -> new SubscriptionSettingsBuilder(SubscriptionSettings.DEFAULT_INSTANCE);
            case 5 -> SubscriptionSettings.DEFAULT_INSTANCE;
        };
    }

}
