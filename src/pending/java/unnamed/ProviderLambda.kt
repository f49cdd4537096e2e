/*
 * Each kind selects one result. Kind 0 wraps the current value. Kind 1 runs the given function and
 * returns true. Kind 2 wraps the Boolean from a session check bounded by a 1000 timeout. Any other
 * kind builds a non-full-editor input connection on the controller's view.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import android.view.inputmethod.BaseInputConnection

class ProviderLambda(
    val kind: Int,
    val v: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                wrapValue((v as ValueSource).current())
            }
            1 -> {
                (v as Function0<*>).invoke()
                true
            }
            2 -> {
                val session = (v as SessionOwner).session
                // A failed or timed out check counts as false
                val result = runWithTimeout(SessionCheck(3, session), 1000L)
                CheckResult(result.getOrDefault(false))
            }
            else -> {
                (v as InputMethodController).view.let { BaseInputConnection(it, false) }
            }
        }
    }
}
