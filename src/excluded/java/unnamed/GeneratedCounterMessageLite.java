/*
 * Lite protobuf-style message with a name, a count and a presence bit field, reached through the
 * generic dynamicMethod dispatcher. The static initializer creates the shared default instance and
 * registers it with GeneratedMessage. The dispatcher then uses that instance for schema info, the
 * builder and default-instance requests.
 */
package unnamed;

public final class GeneratedCounterMessageLite extends GeneratedMessage implements MessageOrBuilder {
    private String name;
    private int bitField0;
    private int count;
    private static final GeneratedCounterMessageLite DEFAULT_INSTANCE;

    public GeneratedCounterMessageLite() {
        this.name = "";
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage other) {
        // Subtracting one maps codes 1 to 6 onto cases 0 to 5. Code 2 and any code outside 1 to 6
        // return null. For example, code 4 builds a new empty message and code 6 returns the
        // shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                final Object[] info = {"", "", LevelChecker.LEVEL_1, ""};
                return new RawMessageInfo(GeneratedCounterMessageLite.DEFAULT_INSTANCE, "", info);
            case 3:
                return new GeneratedCounterMessageLite();
            case 4:
                return new ProtoCopyFactory(GeneratedCounterMessageLite.DEFAULT_INSTANCE);
            case 5:
                return GeneratedCounterMessageLite.DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    static {
        GeneratedMessage.registerDefaultInstance(GeneratedCounterMessageLite.class, DEFAULT_INSTANCE = new GeneratedCounterMessageLite());
    }

}
