package unnamed

/** The app's tracing, made lazily by TracingProvider and published in TokenHolderHolder. */
interface AnalyticsTracing
