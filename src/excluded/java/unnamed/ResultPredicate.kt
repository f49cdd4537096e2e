/*
 * Shared lambdas: a filter that accepts only nodes whose config is non-null and enabled, and a
 * do-nothing callback.
 */
package unnamed

internal object ResultPredicate {
    val PREDICATE: (ComposeNode) -> Boolean = ResultPredicate@{ it.config()?.enabled == true }

    val NOOP: (Cv2) -> Unit = {}
}
