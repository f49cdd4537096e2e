package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App attaches it to the application store under NamedTextReducerKey, so it gets only the
 * actions of that marker; it changes nothing and reports none as handled.
 */
class NamedTextReducer(
    val textRepository: TextRepository,
    val textFormatter: TextFormatter,
) : ReduxComponent<NamedTextReducerKey, ApplicationState>() {
    override fun isRelevant(action: NamedTextReducerKey, state: ApplicationState): Boolean = false
}
