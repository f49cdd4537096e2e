/*
 * Copies config, source and sink from a ModuleProvider into final fields; a value of the wrong
 * type fails construction with ClassCastException.
 */
package unnamed;

public final class ParsedRequest {
    public final RequestConfig config;
    public final RequestSource source;
    public final RequestSink sink;

    public ParsedRequest(ModuleProvider builder) {
        this.config = (RequestConfig) builder.config;
        this.source = (RequestSource) builder.source;
        this.sink = (RequestSink) builder.sink;
    }
}
