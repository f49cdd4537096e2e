/*
 * Serves two roles chosen by the constructor. As a Sentry logger, it forwards to a delegate
 * ILogger only when debug mode and the diagnostic level allow it. As a render listener, it reports
 * frozen and slow frame batches as spans and counters. Both untyped fields hold different types in
 * each role, so each method works only on an instance built by the matching constructor.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.util.Objects;

public final class FrameRenderLogger implements ILogger, ConnectionListener2 {

  /**
   * Holds SentryOptions in the logger role, or the span source from the tracer provider in the
   * render role; each method casts it to the type it needs.
   */
  public final Object options;
  /**
   * Holds the delegate ILogger, or the TelemetryContext in the render role; when the logger is
   * null, the log methods do nothing.
   */
  public final Object delegate;

  public FrameRenderLogger(SentryOptions options, ILogger delegate) {
    Objects.requireNonNull(options, "SentryOptions is required.");
    this.options = options;
    this.delegate = delegate;
  }

  @Override
  public boolean isEnabled(final SentryLevel level) {
    final SentryOptions sentryOptions = (SentryOptions) options;
    final SentryLevel diagnosticLevel = sentryOptions.getDiagnosticLevel();
    // For example, with debug on and the diagnostic level at WARNING, ERROR passes and INFO is
    // dropped because its ordinal is lower; a null level is always rejected.
    return level != null && sentryOptions.isDebug() && level.ordinal() >= diagnosticLevel.ordinal();
  }

  @Override
  public void onOpen(
          final String activityClass,
          final int frames,
          final FlightTime timestamp) {
    // Frozen frames become a span that starts and ends at the event instant, carrying the frame
    // count and the activity name.
    final SpanDraft span = ((SpanSource) options).newSpan("frozen.renders");

    span.withCount((long) frames)
            .withAttribute("activity.name", activityClass)
        .withStartTime(timestamp.instant)
        .start()
        .end(timestamp.instant);

    final TelemetryContext context = (TelemetryContext) delegate;

    // The same frame count is also added to a long counter with the same name, on the meter for
    // the app name; the counter is rebuilt on every call.
    context
            .sdkProvider
            .getMeter(context.appName)
            .counterBuilder("frozen.renders")
            .ofLongs()
            .build()
            .add((long) frames);
  }

  @Override
  public void onClose(final String activityClass, final int frames, final FlightTime timestamp) {
    // Same reporting as onOpen, under the slow.renders name.
    final SpanDraft span = ((SpanSource) options).newSpan("slow.renders");

    span.withCount((long) frames)
            .withAttribute("activity.name", activityClass)
        .withStartTime(timestamp.instant)
        .start()
        .end(timestamp.instant);

    final TelemetryContext context = (TelemetryContext) delegate;

    context
            .sdkProvider
            .getMeter(context.appName)
            .counterBuilder("slow.renders")
            .ofLongs()
            .build()
            .add((long) frames);
  }

  @Override
  public void log(
      SentryLevel level, String message, Object... args) {
      final ILogger logger = (ILogger) delegate;

    if (logger != null && isEnabled(level)) {
      logger.log(level, message, args);
    }
  }

  @Override
  public void log(
      SentryLevel level, Throwable throwable, String message, Object... args) {
      final ILogger logger = (ILogger) delegate;

    if (logger != null && isEnabled(level)) {
      logger.log(level, throwable, message, args);
    }
  }

  @Override
  public void log(SentryLevel level, String message, Throwable throwable) {
      final ILogger logger = (ILogger) delegate;

    if (logger != null && isEnabled(level)) {
      logger.log(level, message, throwable);
    }
  }

  /** Render reporting: the span source comes from the context's tracer provider. */
  public FrameRenderLogger(TelemetryContext context) {
    this.delegate = context;
    this.options =
        ((TelemetrySdk.TracerLookup) context.sdkProvider.getTracerProvider())
            .get("io.opentelemetry.slow-rendering");
  }
}
