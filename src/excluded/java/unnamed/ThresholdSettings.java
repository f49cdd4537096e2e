/*
 * Message type with two float fields, both 0 in a new instance. j returns 1, schema info, a fresh
 * instance, a ProtoBridge builder or the default instance depending on the method code, and null
 * otherwise.
 */
package unnamed;

public final class ThresholdSettings extends GeneratedMessage implements MessageOrBuilder {
    private static final ThresholdSettings DEFAULT_INSTANCE;
    private int bitField0;
    private float threshold_;
    private float ratio_;

    @Override
    public final Object j(int i, GeneratedMessage generatedMessage) {
        // Codes are shifted by one, so code 1 maps to case 0.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ThresholdSettings();
            case 4:
                return new ProtoBridge(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ThresholdSettings thresholdSettings = new ThresholdSettings();
        DEFAULT_INSTANCE = thresholdSettings;
        f(ThresholdSettings.class, thresholdSettings);
    }
}
