package unnamed;

public final class ProtoStubMessage
        extends MessageBuilderBase
        implements MessageOrBuilder {
    // Not meant to be used; always throws.
    public ProtoStubMessage() {
        super(null);
        throw null;
    }

    public ProtoStubMessage(FilterParameters filterParameters) {
        super(filterParameters);
    }
}
