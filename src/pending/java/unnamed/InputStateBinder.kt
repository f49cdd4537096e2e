/*
 * A function reference that pushes a CvvState into the CVV field of the receiving AddCardScreen,
 * setting text, selection and message in that order.
 */
package unnamed

class InputStateBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
    Function1<CvvState, Unit> {
    override fun invoke(cvvState: CvvState) {
        val content = (this.receiver as AddCardScreen).content
        val input = content.cvvField().input
        input.updateText(cvvState.text, true)
        // Selection is set after the text so it applies to the updated content.
        input.setSelection(cvvState.selection)
        FieldMessages.show(content.cvvField(), cvvState.message, MessageStyle.Default)
    }
}
