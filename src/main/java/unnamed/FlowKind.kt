/*
 * Names two flow kinds as singletons, each exposing a fixed string through the CodedValue value
 * property.
 */
package unnamed

sealed class FlowKind : CodedValue {

    data object Confirmation : FlowKind() {
        private const val code: String = "confirmation"
        override val value: String = code
    }

    data object Catalog : FlowKind() {
        private const val code: String = "catalog"
        override val value: String = code
    }
}
