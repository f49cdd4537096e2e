package unnamed

// Joined: bindText is ReduxStoreHolder.StoreDefaults.bindEditText (what is typed goes back to the sheet as
// WelcomeBoardTextAction.TextSubmitAction, which PickerActionReducer and AirportPickupReducer keep: a guess by use);
// IEditWelcomeBoardState's text is the sheet's (WelcomeBoardAction, the app's bottom sheet while it is one);
// observeValue/observeMapped are observe; OnStateChangeReference (its onStateChange) is inline; EditTexts.onImeDone is
// the input's editor action; ViewHelpers.hideKeyboard is View.hideKeyboard; onEvent gives the action the done sends.
// The lines reading isEditable, editState and isSaving (no field of the sheets' states) wait, commented, at the end
// of this file.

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
        get() = store().state as AppState

    init {
        val doneButton: View = view.findViewById<PAAButton>(R.id.edit_welcome_board_text_done)
        textCell = view.findViewById(R.id.edit_welcome_board_text_input_cell)
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { app: AppState -> sheetText(app).orEmpty() },
            { text: String -> WelcomeBoardTextAction.TextSubmitAction(text) },
            this,
            this,
            textCell.editText
        )
        // Keeps the latest bound text so a state change can report whether the text differs.
        observe(this, ::sheetText) { lastText = it }
        observe(this, ::sheetText) { text -> if (text != null) onStateChange(text) }
        // IME done and the done button send the same event with the current state.
        textCell.editText.setOnEditorActionListener { _, _, _ ->
            dispatchAction(onEvent(state))
            true
        }
        doneButton.setOnClickListener { dispatchAction(onEvent(state)) }
    }

    /** The text sheet's text while it shows; null once another sheet (or none) replaces it. */
    private fun sheetText(app: AppState): String? = (app.bottomSheetState as? WelcomeBoardAction)?.text

    /**
     * Text counts as changed when it differs from lastText, including while lastText is still
     * null.
     */
    fun onStateChange(text: String) {
        val textChanged = text != lastText
        textState = onTextChanged(text, textChanged)
    }

    override fun onDestroy() {
        // The keyboard is hidden before the base teardown runs.
        textCell.editText.hideKeyboard()
        super.onDestroy()
    }
}

// The rest of EditWelcomeBoardTextHolder (first-commit lines kept as comments): the lines reading
// IEditWelcomeBoardState's isEditable, editState and isSaving, which no field of the sheets' states holds
// (Action4.EditWelcomeBoardText and Action4.EditAirportPickupWelcomeBoardText carry only their context and text), and
// OnStateChangeReference's signature (the first commit's package of IEditWelcomeBoardState).
//
//        bindText(this, textCell.editText, { it.text }, { it.isEditable })
//        observeMapped(
//            this,
//            { it.editState },
//            { it },
//            OnStateChangeReference(
//                1,
//                this,
//                EditWelcomeBoardTextHolder::class.java,
//                "onStateChange",
//                "onStateChange(Lcom/ixratia/app/architecture/screens/home/ride/timepicker/welcomeboard/IEditWelcomeBoardState;)V",
//                0
//            )
//        )
//        // Input is disabled while a save is in progress.
//        observe(this, { it.isSaving }) { textCell.isEnabled = !it }
