/*
 * Message holding timeout and policy sub-settings, a name, an enabled flag and bit flags. One
 * default instance is created and registered when the class loads. dynamicMethod answers the
 * runtime's numbered requests by returning that instance, a fresh message, a SizedMessageWrapper
 * around the default, or schema info built on the default.
 */
package unnamed;

public final class RequestSettings extends GeneratedMessage implements MessageOrBuilder {
    private static final RequestSettings DEFAULT_INSTANCE;
    private TimeoutSettings timeout;
    private PolicySettings policy;
    private String name;
    private boolean enabled;
    private int bitField0;

    static {
        final RequestSettings defaultInstance = new RequestSettings();
        GeneratedMessage.registerDefaultInstance(RequestSettings.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public RequestSettings() {
        // The name starts as an empty string, not null.
        this.name = "";
    }


    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        return switch (n - 1) {
            default -> null;
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                final Object[] array = {"", "", "", "", ""};
                final RequestSettings defaultInstance = RequestSettings.DEFAULT_INSTANCE;
                yield new RawMessageInfo(defaultInstance, "", array);
            }
            case 3 -> new RequestSettings();
            case 4 -> new SizedMessageWrapper(RequestSettings.DEFAULT_INSTANCE);
            case 5 -> RequestSettings.DEFAULT_INSTANCE;
        };
    }

}
