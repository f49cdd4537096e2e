/*
 * invoke casts both the argument and the captured value to the types its branch expects, so a
 * mismatch throws ClassCastException.
 */
package unnamed

import android.os.Bundle

// Several small lambda bodies in one class; caseIndex selects the body, captured is its captured value.
class SwitchFunction(
    val caseIndex: Int,
    val captured: Any
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        return when (caseIndex) {
            // Calls the dialog's dismiss callback only when one is set.
            0 -> {
                val dialog = captured as ConfirmDialog
                dialog.onDismiss?.invoke()
                Unit
            }
            1 -> {
                val key = p as String
                val bundle = captured as Bundle
                // Returns true when the bundle lacks the key and false when it holds it.
                bundle.containsKey(key).not()
            }
            2 -> {
                val key = p as ValueStore
                val holder = captured as ValueHolder
                // Writes the holder's current value into the given store.
                ValueStores.assign(key, holder.value)
                Unit
            }
            else -> {
                val matrix = p as MatrixFactory
                val state = captured as ReadyState
                if (state.isReady()) {
                    val placeable = CompositeHelper.getRootNode(state)
                    placeable.applyMatrix(state, matrix.values)
                }
                Unit
            }
        }
    }
}
