/*
 * Merge hook for generated protobuf-style messages, where newBuilderForType merges another message
 * into a builder and returns that same builder. The other operations either throw or, in the case
 * of compareTo, report every pair as equal.
 */
package unnamed;

public final class MessageMerger implements ProtoMessage11 {
    @Override
    public final Message getDefaultInstance() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MessageBuilderBase newBuilderForType(ProtoOrBuilder2 builder,
                                                      MessageLite other) {
        MessageBuilderBase messageBuilder = (MessageBuilderBase) builder;
        GeneratedMessage message = (GeneratedMessage) other;
        // A message equal to the builder's default instance is skipped; otherwise the builder's
        // instance is made mutable first, so the schema's mergeFrom is given a mutable target to
        // merge into.
        if (!messageBuilder.defaultInstance.equals(message)) {
            if (!messageBuilder.instance.isMutable()) {
                messageBuilder.makeMutable();
            }

            GeneratedMessage builtMessage = messageBuilder.instance;
            Protobuf.INSTANCE.schemaFor(builtMessage.getClass())
                .mergeFrom(builtMessage, message);
        }
        return messageBuilder;
    }

    @Override
    public final FieldType2 getMetadata() {
        throw null;
    }

    @Override
    public final WireKind getSerializer() {
        throw null;
    }

    @Override
    public final int compareTo(Object other) {
        return 0;
    }
}
