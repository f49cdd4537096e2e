/*
 * Supplies telemetry components from two required methods, getSdkProvider and getConfigSource. The
 * default methods derive a builder factory, lookup by name, an OkHttp meter config and an extended
 * logger provider from these or from fixed defaults.
 */
package unnamed;

public interface TelemetryProvider {

    ConfigSource getSdkProvider();

    default BuilderFactory getBuilderFactory() {
        return DefaultBuilderFactory.INSTANCE;
    }

    default ResolverFactory findByName(String name) {
        return getBuilderFactory().get(name);
    }

    default OkHttpMeter getOkHttpMeter() {
        return getSdkProvider().getConfig("io.opentelemetry.okhttp-3.0");
    }

    default IncubatingLoggerProvider getExtendedLoggerProvider() {
        return (IncubatingLoggerProvider) OptionalImplementations.getNoopOrDefault(
                NoopLoggerProvider.INSTANCE, "io.opentelemetry.api.incubator.logs.ExtendedDefaultLoggerProvider");
    }
    PropagatorSet getConfigSource();
}
