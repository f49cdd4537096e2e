/*
 * Invokes one of two functions chosen by kind. Built from a receiver alone, it is a reference to
 * Context.getString that turns a numeric argument into a string. Built through the full
 * constructor, it takes a NameFieldState and writes it into the profile screen's name field: text
 * first with watchers suppressed, then selection, then the inline error.
 */
package unnamed

import android.content.Context
import com.ixratia.coreandroid.ui.ReduxEditText
import kotlin.jvm.internal.FunctionReferenceImpl

class ProfileNameBinder : FunctionReferenceImpl, Function1<Any?, Any?> {
    // Selects which referenced function this instance invokes.
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        ownerClass: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(arity, receiver, ownerClass, name, signature, flags) {
        // Every caller of this constructor gets the name-field behavior, whatever reference
        // details it passes.
        kind = 1
    }

    constructor(receiver: Any?) : super(
        1,
        receiver,
        Context::class.java,
        "getString",
        "getString(I)Ljava/lang/String;",
        0
    ) {
        kind = 0
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val id = (p1 as Number).toInt()
                return (receiver as Context).getString(id)
            }
            else -> {
                val state = p1 as NameFieldState
                val binding = (receiver as ProfileScreen).binding
                val input: ReduxEditText = binding.nameField().input
                input.setTextSuppressingWatchers(state.text, true)
                input.setSelection(state.selection)
                val field = binding.nameField()
                FieldErrors.show(field, state.errorState, ErrorDisplay.Inline)
                return Unit
            }
        }
    }
}
