// Written from its callers: SupportViewHolder (shows its chat row's unread indicator while there are unread support
// chat conversations). The count is the support state's unreadCount, which UnreadCountListener keeps.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Tells onUnreadChanged whether the support chat has unread conversations, while its holder is resumed. */
class UnreadChatObserver(private val onUnreadChanged: (Boolean) -> Unit) : BaseViewHolder.LifecycleCallbacks {
    private var scope: CoroutineScope? = null

    override fun onResume() {
        scope?.cancel()
        scope = CoroutineScope(Job() + Dispatchers.Main.immediate).also {
            it.launch {
                StateBinder.DEFAULT.store.select { state -> state.supportState.unreadCount > 0 }
                    .distinctUntilChanged()
                    .collect { unread -> onUnreadChanged(unread) }
            }
        }
    }

    override fun onPause() {
        scope?.cancel()
        scope = null
    }

    override fun onDestroy() = onPause()
}
