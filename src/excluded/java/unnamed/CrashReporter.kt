/*
 * Keeps an app name and a tracer built from the telemetry provider.
 */
package unnamed

class CrashReporter(val appName: String, val openTelemetry: TelemetryProvider) {
    val tracer = openTelemetry.tracerProvider.tracerBuilder("io.opentelemetry.crash").build()
}
