package unnamed

sealed class ListAction {
    data object Drop : ListAction()

    /**
     * A Filter built without arguments has a null filterTime; Drop carries no data.
     */
    data class Filter(
        val filterTime: TimeInstant? = null,
    ) : ListAction()
}
