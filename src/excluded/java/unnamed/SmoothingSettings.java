/*
 * Message type with one float field, whose new instances default to 0.3. j follows the same
 * method-code table as the other messages and returns a ProtoCopyHelper as the builder.
 */
package unnamed;

public final class SmoothingSettings extends GeneratedMessage implements MessageOrBuilder {
    private static final SmoothingSettings DEFAULT_INSTANCE;
    private int bitField0;
    private float smoothingFactor_ = 0.3f;

    @Override
    public final Object j(int i, GeneratedMessage generatedMessage) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SmoothingSettings();
            case 4:
                return new ProtoCopyHelper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The default instance is created and registered through f once, when the class loads.
        SmoothingSettings smoothingSettings = new SmoothingSettings();
        DEFAULT_INSTANCE = smoothingSettings;
        f(SmoothingSettings.class, smoothingSettings);
    }
}
