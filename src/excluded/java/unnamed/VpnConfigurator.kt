/*
 * Builds the semantics for an editable text field from the captured field data: its text,
 * selection, enabled and editable flags, IME action, and the actions a user can take. A field
 * counts as editable only when it is enabled and not read-only, and that flag gates the set-text,
 * insert, cut and paste actions. Copy and cut also need a non-collapsed selection. Each action is
 * wrapped in a LabeledAction with a null label around a handler that holds the captured state it
 * needs.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Fills the semantics of an editable text field.
class VpnConfigurator(
    @JvmField val transformedText: DisplayedText,
    @JvmField val value: FieldValue,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val imeOptions: ImeSettings,
    @JvmField val state: FieldState,
    @JvmField val offsetMapping: OffsetMapper,
    @JvmField val manager: SelectionManager,
    @JvmField val focusRequester: FocusHandle
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val receiver = arg as SemanticsReceiver
        receiver.set(SemanticsKeys.editableText, transformedText.text)
        receiver.set(SemanticsKeys.textSelectionRange, value.selection)
        if (!enabled) {
            // A disabled field is flagged here but still gets the set-selection, IME, click and
            // long-click actions below.
            receiver.set(SemanticsKeys.disabled, Unit)
        }
        val editable = enabled && !readOnly
        receiver.set(SemanticsKeys.isEditable, editable)
        receiver.getTextLayoutResult(TextLayoutProvider(1, state))
        if (editable) {
            receiver.set(SemanticsActionKeys.setText, LabeledAction(null, SetTextHandler(state, receiver)))
            receiver.set(
                SemanticsActionKeys.insertTextAtCursor,
                LabeledAction(null, InsertTextHandler(readOnly, enabled, state, receiver, value))
            )
        }
        receiver.set(
            SemanticsActionKeys.setSelection,
            LabeledAction(null, SetSelectionHandler(offsetMapping, enabled, value, manager, state))
        )
        val imeAction = imeOptions.imeAction
        val imeActionHandler = ImeActionHandler(state, imeOptions)
        receiver.set(SemanticsKeys.imeAction, imeAction)
        receiver.set(SemanticsActionKeys.onImeAction, LabeledAction(null, imeActionHandler))
        receiver.onClick(ClickHandler(state, focusRequester, readOnly))
        receiver.set(SemanticsActionKeys.onLongClick, LabeledAction(null, LongClickHandler(0, manager)))
        // copying and cutting only make sense for a non-empty selection
        if (!value.selection.collapsed) {
            receiver.set(SemanticsActionKeys.copyText, LabeledAction(null, CopyTextHandler(0, manager)))
            if (editable) {
                // Cut needs both a non-empty selection and an editable field, so a read-only field
                // with a selection offers copy only.
                receiver.set(SemanticsActionKeys.cutText, LabeledAction(null, CutTextHandler(1, manager)))
            }
        }
        if (editable) {
            receiver.set(SemanticsActionKeys.pasteText, LabeledAction(null, PasteTextHandler(1, manager)))
        }
        return Unit
    }
}
