package unnamed;

public final class MessageDefault extends MessageBuilderBase implements MessageOrBuilder {
    public MessageDefault() {
        super(failConstruction());
    }

    public MessageDefault(GeneratedMessage message) {
        super(message);
    }

    // always throws, so the no-argument constructor never completes
    private static GeneratedMessage failConstruction() {
        throw null;
    }
}
