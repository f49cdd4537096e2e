/*
 * Lite message with a repeated tracks field, a double ratio, a string id and a presence bit field,
 * dispatched through dynamicMethod. Its builder is a MessageWrapper over the default instance that
 * the static initializer creates and registers.
 */
package unnamed;

public final class GeneratedTrackMessageLite extends GeneratedMessage implements MessageOrBuilder {
    private int bitField0;
    private MessageField tracks;
    private double ratio;
    private String id;
    private static final GeneratedTrackMessageLite DEFAULT_INSTANCE;

    public GeneratedTrackMessageLite() {
        this.tracks = DefaultValues.EMPTY;
        // A fresh message reports a ratio of 1.0, not the Java default of 0.0. Its id starts
        // non-null.
        this.ratio = 1.0;
        this.id = "";
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage other) {
        // Code 2 and any code outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                final Object[] info = {"", "", "", ""};
                return new RawMessageInfo(GeneratedTrackMessageLite.DEFAULT_INSTANCE, "", info);
            case 3:
                return new GeneratedTrackMessageLite();
            case 4:
                return new MessageWrapper(GeneratedTrackMessageLite.DEFAULT_INSTANCE);
            case 5:
                return GeneratedTrackMessageLite.DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    static {
        GeneratedMessage.registerDefaultInstance(GeneratedTrackMessageLite.class, DEFAULT_INSTANCE = new GeneratedTrackMessageLite());
    }

}
