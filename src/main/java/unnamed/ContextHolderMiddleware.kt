package unnamed

/**
 * Written from its callers (App's device-only block, which names it ContextHolder): no file of the
 * first commit holds it; the build's ContextHolder is another type, a plain Context holder.
 * App attaches it, over the registry's ContextHolder5, to the application store under
 * ContextHolderKey, so it gets only the actions of that marker; it changes nothing and reports none
 * as handled.
 */
class ContextHolderMiddleware(val source: ContextHolder5) : ReduxComponent<ContextHolderKey, ApplicationState>() {
    override fun isRelevant(action: ContextHolderKey, state: ApplicationState): Boolean = false
}
