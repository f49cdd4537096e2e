package unnamed

/** Where App publishes its tracing before initializing it. */
object TokenHolderHolder {
    @Volatile
    var tracing: AnalyticsTracing? = null
}
