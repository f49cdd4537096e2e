/*
 * Message holding two float scale values, with one default instance registered when the class
 * loads.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private float scaleX;
    private float scaleY;
    private int bitField0;

    static {
        final SettingsMessage defaultInstance = new SettingsMessage();
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE = defaultInstance);

    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        // Request codes are shifted down by one: n of 1 yields the byte 1, n of 3 schema info, n
        // of 4 a new empty message, n of 5 a SettingsMessageBuilder over the default, and n of 6
        // the default itself; n of 2 and any code outside 1 to 6 yield null.
        return switch (n - 1) {
            default -> null;
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                final Object[] array = {"", "", ""};
                final SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
                yield new RawMessageInfo(defaultInstance, "", array);
            }
            case 3 -> new SettingsMessage();
            case 4 -> new SettingsMessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
            case 5 -> SettingsMessage.DEFAULT_INSTANCE;
        };
    }

}
