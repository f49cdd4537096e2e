package unnamed

// Joined: bindText (written here) is ReduxStoreHolder.StoreDefaults.bindEditText (what is typed goes back to the sheet as
// WelcomeBoardTextAction.TextSubmitAction, which PickerActionReducer and AirportPickupReducer keep: a guess by use);
// IEditWelcomeBoardState is the sheet's WelcomeBoardAction (the app's bottom sheet while it is one), editState reads
// it from the app's state; observeValue is observe, observeMapped (written here) observes a present value mapped;
// EditTexts.onImeDone is the input's editor action; ViewHelpers.hideKeyboard is View.hideKeyboard; onEvent gives the
// action the done sends. bindText enables the input while the sheet's
// isEditable holds; isSaving (WelcomeBoardAction's, a plain default) disables the cell.

import android.view.View
import android.view.ViewGroup

import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

/**
 * Holder for an editable welcome-board text cell bound to AppState; typing, IME done and the done
 * button all go through the holder's callbacks.
 */
class EditWelcomeBoardTextHolder(
    container: ViewGroup,
    val onEvent: (AppState) -> Action,
    val onTextChanged: (String, Boolean) -> Action
) : InflatedViewHolder(container, R.layout.item_edit_welcome_board_text), StateBinder {

    var textState: Action? = null

    var lastText: String? = null

    val textCell: EditTextCell

    override val state: AppState
        get() = store().state

    init {
        val doneButton: View = view.findViewById<PAAButton>(R.id.edit_welcome_board_text_done)
        textCell = view.findViewById(R.id.edit_welcome_board_text_input_cell)
        bindText(this, textCell.editText, { it.text }, { it.isEditable })
        // Keeps the latest bound text so a state change can report whether the text differs.
        observe(this, ::sheetText) { lastText = it }
        observeMapped(
            this,
            { it.editState },
            { it },
            OnStateChangeReference(
                1,
                this,
                EditWelcomeBoardTextHolder::class.java,
                "onStateChange",
                "onStateChange(Lcom/ixratia/app/architecture/screens/home/ride/timepicker/welcomeboard/IEditWelcomeBoardState;)V",
                0
            )
        )
        // Input is disabled while a save is in progress.
        observe(this, { it.isSaving }) { textCell.isEnabled = !it }
        // IME done and the done button send the same event with the current state.
        textCell.editText.setOnEditorActionListener { _, _, _ ->
            dispatchAction(onEvent(state))
            true
        }
        doneButton.setOnClickListener { dispatchAction(onEvent(state)) }
    }

    /**
     * Binds editText to the text sheet's text (what is typed goes back as WelcomeBoardTextAction.TextSubmitAction)
     * and enables it while the sheet's editable lens holds.
     */
    private fun bindText(
        holder: BaseViewHolder,
        editText: com.ixratia.coreandroid.ui.ReduxEditText,
        text: (IEditWelcomeBoardState) -> String,
        editable: (IEditWelcomeBoardState) -> Boolean
    ) {
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { app: AppState -> app.editState?.let(text).orEmpty() },
            { value: String -> WelcomeBoardTextAction.TextSubmitAction(value) },
            holder,
            this,
            editText
        )
        observe(holder, { app: AppState -> app.editState?.let(editable) ?: false }) { editText.isEnabled = it }
    }

    /** The text sheet's text while it shows; null once another sheet (or none) replaces it. */
    private fun sheetText(app: AppState): String? = app.editState?.text

    /** onChange gets each present value of lens, mapped, while holder is resumed; an absent one is skipped. */
    private fun <T : Any, R> observeMapped(holder: BaseViewHolder, lens: (AppState) -> T?, map: (T) -> R, onChange: (R) -> Any?) =
        observe(holder, lens) { value -> if (value != null) onChange(map(value)) }

    override fun onDestroy() {
        // The keyboard is hidden before the base teardown runs.
        textCell.editText.hideKeyboard()
        super.onDestroy()
    }
}

/** The text sheet's state while it shows; null once another sheet (or none) replaces it. */
private val AppState.editState: IEditWelcomeBoardState?
    get() = bottomSheetState as? IEditWelcomeBoardState

/** Whether the text sheet's save is in flight; false while no text sheet shows. */
private val AppState.isSaving: Boolean
    get() = editState?.isSaving ?: false
