/*
 * Singleton TelemetryProvider whose getters hand back fixed shared instances: the default context
 * propagators, a default builder factory and an extended tracer provider factory.
 */
package unnamed;

public final class DefaultOpenTelemetry implements TelemetryProvider {
    public static final DefaultOpenTelemetry INSTANCE;

    static {
        // loads the propagators before the instance is created
        DefaultContextPropagators propagators = DefaultContextPropagators.INSTANCE;
        INSTANCE = new DefaultOpenTelemetry();
    }

    public final ContextPropagators getConfigSource() {
        return DefaultContextPropagators.INSTANCE;
    }

    public final BuilderFactory getMeterProvider() {
        return DefaultBuilderFactory.INSTANCE;
    }

    public final ConfigSource getSdkProvider() {
        return ExtendedTracerProviderFactory.INSTANCE;
    }

    public final String toString() {
        // Shows the same propagators singleton that getConfigSource returns, through its own
        // toString.
        return "DefaultOpenTelemetry{propagators=" + DefaultContextPropagators.INSTANCE + '}';
    }
}
