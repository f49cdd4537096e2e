/*
 * Lists two telemetry backend choices, SENTRY and OTEL.
 */
package unnamed;

public enum TelemetryBackend {
    SENTRY, OTEL
}
