/*
 * Function reference whose invoke casts its argument to IEditWelcomeBoardState and its receiver to
 * EditWelcomeBoardTextHolder. It stores onTextChanged's result in textState, with a flag for
 * whether the text differs from the holder's lastText.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class OnStateChangeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val provider = obj as IEditWelcomeBoardState

        val thisObj = this.receiver as EditWelcomeBoardTextHolder

        val text = provider.text
        val textChanged = provider.text != thisObj.lastText
        thisObj.textState = thisObj.onTextChanged(text, textChanged)
        return Unit
    }
}
