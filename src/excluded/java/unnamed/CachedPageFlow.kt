package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Holds a [Flow] of [PageEvent]s together with the receivers for UI events and hints.
 */
class CachedPageFlow<T : Any>(
    val pagingData: Flow<PageEvent<T>>,
    val uiReceiver: AnimationCallbacks,
    val hintReceiver: EventListener5,
    val cachedPageEvent: () -> PageEvent.Insert<T>
) {
    companion object {
        /**
         * Shared do-nothing receivers for flows without a UI or hint consumer; events sent to them
         * are dropped.
         */
        val NO_OP_UI_RECEIVER = object : AnimationCallbacks {
            override fun onShown() = Unit
            override fun onHidden() = Unit
        }

        val NO_OP_HINT_RECEIVER = object : EventListener5 {
            override fun onHint(hint: PagingHint) = Unit
        }
    }
}
