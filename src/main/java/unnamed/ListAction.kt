/*
 * DropAction carries no data, and FilterAction's optional filterTime defaults to null.
 */
package unnamed

sealed class ListAction {
    data object DropAction : ListAction()

    data class FilterAction(
        val filterTime: TimeInstant? = null,
    ) : ListAction()
}
