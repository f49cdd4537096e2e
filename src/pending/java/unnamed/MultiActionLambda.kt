/*
 * Dispatches a one-argument call on kind. Kind 0 opens a ViewTextInputSession for the captured
 * view in the given scope. Kind 1 appends the captured provider's result value to the given list
 * and returns whether a result existed. Any other kind runs the captured deferred action and
 * returns Unit.
 */
package unnamed

import androidx.compose.ui.platform.cON
import kotlin.jvm.internal.Lambda

// Merged one-argument lambda: [kind] selects the body, [captured] is the value it closes over.
class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * An argument or captured value of the wrong type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (this.kind) {
            0 -> {
                val scope = p1 as LaunchScope
                val view = this.captured as cON
                ViewTextInputSession(view, view.getTextInputService(), scope)
            }

            1 -> {
                val list =
                    p1 as MutableList<Any?>
                val provider = this.captured as ResultProvider
                if (provider.result() != null) {
                    val result = provider.result()!!
                    list.add(result.value)
                    true
                } else {
                    false
                }
            }

            else -> {
                p1 as ActionInput
                val deferredAction = this.captured as DeferredAction2
                deferredAction.invoke()
                Unit
            }
        }
}
