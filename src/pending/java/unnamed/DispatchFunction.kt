/*
 * Packs four unrelated one-argument callbacks into one function object chosen by kind: 0 taps, 1
 * restores saved state, 2 applies text, others clamp scrolling. Target is cast to what that kind
 * needs, so a mismatched pairing fails on the first call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.jvm.internal.Lambda

class DispatchFunction(
    private val kind: Int,
    private val target: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as TapHandler).onTap?.invoke()
                return Unit
            }
            1 -> {
                val state = p1 as MutableState<*>
                require(state is SnapshotMutableState<*>)
                // A null saved value stays null, so the saver never sees it.
                val restored = if (state.value != null) {
                    (target as Saver<Any?, Any>).restore(state.value!!)
                } else {
                    null
                }
                // The new state keeps the old state's mutation policy.
                return mutableStateOf(restored, state.policy as SnapshotMutationPolicy<Any?>)
            }
            2 -> {
                (p1 as PropertyReceiver).applyText(target as String)
                return Unit
            }
            else -> {
                // Limits the scroll delta so the offset stays between zero and the maximum.
                var delta = (p1 as Number).toFloat()
                val position = target as ScrollerPosition
                val newOffset = position.offset.floatValue + delta
                if (newOffset > position.maximum.floatValue) {
                    // Example: offset 90, maximum 100, delta 25 gives 115, so delta becomes 10.
                    delta = position.maximum.floatValue - position.offset.floatValue
                } else if (newOffset < 0.0F) {
                    // Example: offset 5, delta -8 gives -3, so delta becomes -5.
                    delta = -position.offset.floatValue
                }
                position.offset.floatValue = position.offset.floatValue + delta
                // The caller gets the delta actually applied.
                return delta
            }
        }
    }
}
