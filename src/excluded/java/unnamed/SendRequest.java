/*
 * Immutable value holding a transport context, transport name, event, transformer and encoding,
 * exposed through the EncodingSpec getters. equals accepts any EncodingSpec and compares through
 * its getters, so it can match other implementations holding equal values. equals and hashCode
 * call methods on every field, so a null field makes them throw NullPointerException.
 */
package unnamed;

public final class SendRequest extends EncodingSpec {
    public final TransportContextValue transportContext;
    public final String transportName;
    public final EventRecord3 event;
    public final Transformer4<?, byte[]> transformer;
    public final EncodingName encoding;

    public SendRequest(TransportContextValue transportContext, String transportName, EventRecord3 event, Transformer4 transformer, EncodingName encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final EncodingName getCodec() {
        return this.encoding;
    }

    @Override
    public final TaskResult<?> getEvent() {
        return this.event;
    }

    @Override
    public final String getName() {
        return this.transportName;
    }

    @Override
    public final TransportContextSpec getMetadata() {
        return this.transportContext;
    }

    @Override
    public final Transformer4<?, byte[]> getEncoder() {
        return this.transformer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncodingSpec)) {
            return false;
        }
        EncodingSpec encodingSpec = (EncodingSpec) obj;
        TransportContextSpec metadata = encodingSpec.getMetadata();
        return this.transportContext.equals(metadata) && this.transportName.equals(encodingSpec.getName()) && this.event.equals(encodingSpec.getEvent()) && this.transformer.equals(encodingSpec.getEncoder()) && this.encoding.equals(encodingSpec.getCodec());
    }

    @Override
    public final int hashCode() {
        // Folds the five field hashes in a fixed order. It starts with the context hash XOR
        // 1000003, then repeatedly multiplies by 1000003 and XORs in the next hash, with int
        // overflow wrapping. Swapping two field values changes the result.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }
}
