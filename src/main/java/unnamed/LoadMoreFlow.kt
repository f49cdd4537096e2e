/*
 * Turns RecyclerView scrolling into a flow of load-more signals, and removes the scroll listener
 * when collection of the flow ends.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

suspend fun RecyclerView.loadMoreFlow(): Flow<Unit> = channelFlow {
    val listener = LoadMoreScrollListener(this)
    addOnScrollListener(listener)
    awaitClose { removeOnScrollListener(listener) }
}
