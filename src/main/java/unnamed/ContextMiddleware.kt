package unnamed

import android.content.Context

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App attaches it to the application store under ContextMiddlewareKey, so it gets only the
 * actions of that marker; it changes nothing and reports none as handled.
 */
class ContextMiddleware(
    val context: Context,
    val contextRepository: ContextRepository,
    val mentionsHighlighter: MentionsHighlighter,
) : ReduxComponent<ContextMiddlewareKey, ApplicationState>() {
    override fun isRelevant(action: ContextMiddlewareKey, state: ApplicationState): Boolean = false
}
