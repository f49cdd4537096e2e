/*
 * A function reference whose invoke branches on kind: 0 moves focus to the AddCardScreen input
 * matching an InputField, and any other kind passes an ExtendedUser to
 * StartupReducer.dispatchUser. The receiver and argument are cast inside each branch, so a kind
 * that doesn't match them throws ClassCastException.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser

class InputFocusHandler(
    arity: Int, receiver: Any?,
    owner: Class<*>, name: String, signature: String, flags: Int,
    private val kind: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
    Function1<Any, Unit> {
    override fun invoke(p0: Any): Unit {
        when (kind) {
            0 -> {
                // Ordinals 0 to 3 map to the header, footer, subtitle and action inputs; for
                // example, ordinal 2 focuses the subtitle input.
                val ordinal = (p0 as InputField).ordinal
                if (ordinal == 0) {
                        // An input that already has focus is left alone, so requestFocus runs only
                        // when focus is elsewhere.
                        if ((this.receiver as AddCardScreen).binding.getHeader().getInput().hasFocus()) return
                        (this.receiver as AddCardScreen).binding.getHeader().getInput().requestFocus()
                    return
                } else if (ordinal == 1) {
                    if ((this.receiver as AddCardScreen).binding.getFooter().getInput().hasFocus()) return
                    (this.receiver as AddCardScreen).binding.getFooter().getInput().requestFocus()
                    return
                } else if (ordinal == 2) {
                    if ((this.receiver as AddCardScreen).binding.getSubtitle().getInput().hasFocus()) return
                    (this.receiver as AddCardScreen).binding.getSubtitle().getInput().requestFocus()
                    return
                } else if (ordinal == 3) {
                    if ((this.receiver as AddCardScreen).binding.getAction().getInput().hasFocus()) return
                    (this.receiver as AddCardScreen).binding.getAction()
                        .getInput().requestFocus()
                    return
                } else {
                    // An InputField with a fifth or later value has no input to focus.
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                (this.receiver as StartupReducer).dispatchUser(p0 as ExtendedUser)
                return
            }
        }
    }
}
