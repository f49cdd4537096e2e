/*
 * Reacts to three action types by starting order history API calls, each with an indexed callback.
 * A history display binds the passenger id to a loaded attachment's key. Pull-to-refresh uploads
 * the loaded attachment's data. Load-more calls reset and then releases the key.
 */
package unnamed

class ScreenActionHandler2(private val interactor: OrderHistoryApi) : ReduxComponent<Action, State>() {
    override fun isRelevant(action: Action, state: State): Boolean {
        when (action) {
            is HistoryScreenAction.HistoryScreenDisplay -> {
                val attachment = state.attachmentState.current as? Attachment.Loaded
                val key = attachment?.key
                // Binding happens only when the attachment is Loaded with a non-null key and a
                // passenger id exists.
                if (key != null) {
                    val passenger = state.passenger()
                    val passengerId = passenger?.id
                    if (passengerId != null) {
                        interactor.bind(passengerId, key, IndexedCapturingCallback(this, 5, passengerId))
                    }
                }
            }
            ExpensesScreenAction.PullToRefresh -> {
                val attachment = state.loadedAttachment()
                if (attachment != null) {
                    // requireNotNull throws IllegalArgumentException if a loaded attachment has
                    // null data, so no upload is started.
                    val data = requireNotNull(attachment.data)
                    interactor.upload(
                        attachment.key,
                        data,
                        IndexedOwnerCallback(15, this)
                    )
                }
            }
            PagingAction.LoadMorePosition -> {
                val attachment = state.loadedAttachment()
                if (attachment != null) {
                    interactor.reset()
                    interactor.release(
                        attachment.key,
                        IndexedCallback(7)
                    )
                }
            }
            else -> Unit
        }
        // Returns false for every action, including the three handled ones, after any calls have
        // been started.
        return false
    }
}
