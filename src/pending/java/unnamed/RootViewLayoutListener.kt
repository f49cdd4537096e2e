/*
 * For each ready state, it reports the upper half of the packed size, stores the state, then
 * attaches the keyboard-aware layout to the root view with a wrapped callback.
 */
package unnamed

import android.view.View

class RootViewLayoutListener(
    private val holder: ReadyStateHolder,
    private val view: View,
    private val mode: Int,
    private val sizeSink: IntSink,
    private val callback: IntSink,
) : Function1<ReadyState, Unit> {

    override fun invoke(state: ReadyState) {
        // The packed size keeps its first dimension in the upper 32 bits
        val size = (state.actualSize shr 32).toInt()
        sizeSink.accept(size)
        // Stored before attach, which reads the state back from the holder.
        holder.value = state
        KeyboardAwareLayout.attach(
            rootView = view.rootView,
            state = holder.value,
            mode = mode,
            callback = ReadyCallbackWrapper(2, callback),
        )
    }
}
