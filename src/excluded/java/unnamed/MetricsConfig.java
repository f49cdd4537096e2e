/*
 * Reads the metrics debug flag once, at class load. Any value other than a case-insensitive "true"
 * yields false.
 */
package unnamed;

public final class MetricsConfig {

    public static final boolean DEBUG_METRICS;

    static {
        String value = ConfigLookup.getString("otel.experimental.sdk.metrics.debug", "false");
        DEBUG_METRICS = Boolean.parseBoolean(value);
    }
}
