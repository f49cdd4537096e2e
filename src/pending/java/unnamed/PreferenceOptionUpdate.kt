/*
 * Suspending callback that waits 300 ms, then sends the holder a ListenerEvent carrying optionKey
 * and preferenceKey.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PreferenceOptionUpdate(
    private val holder: PreferenceViewHolder,
    private val optionKey: String,
    private val preferenceKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        holder.viewState.options
        holder.onReceive(PreferencesAction.ListenerEvent(optionKey, preferenceKey))
    }
}
