/*
 * Builds a value on demand, chosen by kind: 0 gives an accessibility flag read from config, and
 * any other kind gives a session list.
 */
package unnamed

class LazyServiceProvider(
    val store: AppComponents,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                AccessibilityFlag(store.configProvider.getString("accessibility_enabled"))
            }
            else -> {
                val sessionStore = store.sessionStore
                // Waits at most 1000 ms and falls back to an empty list when no value comes back.
                SessionListState(ErrorReporter.runWithTimeout(SessionQuery.instance, 1_000L).getOrElse { emptyList() })
            }
        }
    }
}
