/*
 * Converter that encodes an object into a request body: convert casts its three Object fields to
 * serializer, body format and media type, encodes the object with the format's encoder and
 * serializer, and wraps the result with the media type.
 */
package unnamed;

public final class RequestBodyConverter implements Converter2 {
    public Object config;
    public Object serializer;
    public Object mediaType;

    public RequestBodyConverter(io.sentry.protocol.com4 protocolData, io.sentry.PrN sentryData, ClientConfig clientConfig) {
        this.mediaType = protocolData;
        this.serializer = sentryData;
        this.config = clientConfig;
    }

    public RequestBodyConverter() {
        // Pairs newly created protocol objects with a null config.
        this(new io.sentry.protocol.com4(), new io.sentry.PrN(), null);
    }

    /**
     * The copy shares the media type and serializer objects but gets its own config copy.
     */
    public RequestBodyConverter(RequestBodyConverter other) {
        this((io.sentry.protocol.com4) other.mediaType, (io.sentry.PrN) other.serializer, copyConfig((ClientConfig) other.config));
    }

    /**
     * Leaves all three fields null.
     */
    public RequestBodyConverter(int i) {
    }

    // Copies the config so the new converter does not share it with the source.
    private static ClientConfig copyConfig(ClientConfig source) {
        if (source != null) {
            return new ClientConfig(source.entries, source.enabled, source.logger);
        }
        return null;
    }

    @Override // unnamed.Converter2
    public Object convert(Object obj) {
        ValueSerializer valueSerializer = (ValueSerializer) this.serializer;
        BodyFormat.FromString bodyFormat = (BodyFormat.FromString) this.config;
        MediaType2 contentType = (MediaType2) this.mediaType;
        return RequestBody2.create(contentType, bodyFormat.format.encode(valueSerializer, obj));
    }
}
