package unnamed

// Waits: only the pending DispatchingFunction3 and LambdaAdapter build or read it (the welcome board text edit inside
// the board change sheet, which the build does not show: see WelcomeBoardViewHolder), and it names what no file holds:
// IEditWelcomeBoardState (text, isEditable, editState, isSaving), EditTexts.onImeDone, bindText, observeValue,
// observeMapped; OnStateChangeReference is pending.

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
    val onEvent: (AppState) -> PassengerContact,
    val onTextChanged: (String, Boolean) -> Action
) : InflatedViewHolder(container, R.layout.item_edit_welcome_board_text), StateBinder<AppState> {

    var textState: Action? = null

    var lastText: String? = null

    val textCell: EditTextCell

    override val state: AppState
        get() = store().state as AppState

    init {
        val doneButton: View = view.findViewById<PAAButton>(R.id.edit_welcome_board_text_done)
        textCell = view.findViewById(R.id.edit_welcome_board_text_input_cell)
        bindText(this, textCell.editText, { it.text }, { it.isEditable })
        // Keeps the latest bound text so a state change can report whether the text differs.
        observeValue(this, { it.text }) { lastText = it }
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
        EditTexts.onImeDone(textCell.editText) { onEvent(state) }
        doneButton.setOnClickListener { onEvent(state) }
    }

    override fun onDestroy() {
        // The keyboard is hidden before the base teardown runs.
        ViewHelpers.hideKeyboard(textCell.editText)
        super.onDestroy()
    }
}
