// Waits: IEditWelcomeBoardState (its text) is in no file; EditWelcomeBoardTextHolder (in) calls its onStateChange inline
// (see EditWelcomeBoardTextHolder.2.kt).
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class OnStateChangeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {
    /**
     * Text counts as changed when it differs from lastText, including while lastText is still
     * null.
     */
    override fun invoke(obj: Any?) {
        // Throws ClassCastException for any other state type.
        val provider = obj as IEditWelcomeBoardState

        val thisObj = this.receiver as EditWelcomeBoardTextHolder

        val text = provider.text
        val textChanged = provider.text != thisObj.lastText
        thisObj.textState = thisObj.onTextChanged(text, textChanged)
    }
}
