/*
 * Installs composable content into a host view group by reusing its first AndroidComposeView
 * child, or adding a new one, and the WrappedComposition stored in that view's tag. The first call
 * in the process also starts a loop on the main dispatcher that reads from a channel, and
 * registers a global snapshot write observer that feeds that channel.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.WrappedComposition
import com.ixratia.wheely.R

@JvmField
val wrapParams = ViewGroup.LayoutParams(-2, -2)

fun setContent(view: ComposeHostView, parent: CompositionParent, content: ComposableContent): WrappedComposition {
    // start forwarding global snapshot writes only once
    if (SnapshotManagerState.started.compareAndSet(false, true)) {
        val channel = ChannelFactory.create(1, 6, null)
        CoroutineLauncher.launch(
            ScopeFactory.create(UiDispatchers.main.value as CoroutineContextElement),
            null,
            null,
            SnapshotNotificationLoop(channel, null),
            3
        )
        val observer = IndexedAction(2, channel)
        synchronized(SnapshotGlobals.lock) {
            // The observer list is replaced by a new list under the lock rather than mutated in
            // place.
            SnapshotGlobals.globalWriteObservers = SnapshotGlobals.globalWriteObservers + observer
        }
        SnapshotGlobals.advanceGlobalSnapshot()
    }
    var composeView: AndroidComposeView?
    if (view.childCount > 0) {
        composeView = view.getChildAt(0) as? AndroidComposeView
    } else {
        view.removeAllViews()
        composeView = null
    }
    if (composeView == null) {
        composeView = AndroidComposeView(view.context, parent.effectCoroutineContext())
        view.addView(composeView.view, wrapParams)
    }
    // A new CompositionImpl is built on every call, but it is only attached when no wrapped
    // composition is already tagged.
    val composition = CompositionImpl(parent, UiApplier(composeView.root))
    var wrapped = composeView.view.getTag(R.id.wrapped_composition_tag) as? WrappedComposition
    if (wrapped == null) {
        wrapped = WrappedComposition(composeView, composition)
        composeView.view.setTag(R.id.wrapped_composition_tag, wrapped)
    }
    wrapped.setContent(content)
    // A reused view can keep an older coroutine context, so it is brought in line with the
    // parent's.
    if (composeView.coroutineContext != parent.effectCoroutineContext()) {
        composeView.coroutineContext = parent.effectCoroutineContext()
    }
    return wrapped
}
