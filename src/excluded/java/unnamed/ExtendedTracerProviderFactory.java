/*
 * Config source that ignores the requested name and returns the shared FallbackTracer for every
 * lookup.
 */
package unnamed;

public final class ExtendedTracerProviderFactory implements ConfigSource {
    /**
     * Built by handing a fresh factory and a class name to MiscUtils2.getNoopOrDefault; the cast
     * assumes the result is a ConfigSource.
     */
    public static final ConfigSource INSTANCE = (ConfigSource) MiscUtils2.getNoopOrDefault(new ExtendedTracerProviderFactory(), "io.opentelemetry.api.incubator.trace.ExtendedDefaultTracerProvider");

    @Override // unnamed.ConfigSource
    public final SpanTracer get(String name) {
        // The name is unused, so every caller gets the same tracer instance.
        return FallbackTracer.INSTANCE;
    }
}
