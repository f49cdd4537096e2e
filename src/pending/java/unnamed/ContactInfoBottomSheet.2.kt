package unnamed
// The rest of ContactInfoBottomSheet (src/main/java/unnamed/ContactInfoBottomSheet.kt). Its views, the phone check
// (PhoneInputReducer over PhoneNumberValidator), the clear buttons, the done button, the formatting watcher, the text
// binders, the message, the focus (FocusHandler over the state's focused field), the margins (setVerticalMargins ->
// observeLayout) and the scroll listener stand in the main file. What waits here, and why:
// - the cell clicks and key actions (NameCellClickListener, PhoneCellClickListener, NameKeyActionHandler,
//   PhoneWatcherHolder: in no file);
// - DISMISS on destroy (ScreenAction3 has no DISMISS; its one object, EmptyContextHolder, is the build's back action,
//   and sending it on every destroy would pop other screens: not joined);
// - PhoneInputReducer's Confirm branch (first in its when): PhoneScreenAction has no Confirm (nothing sends one: the
//   sheet's done button sends ChatInputAction.AnalyticsAttached, its key actions are lost), and UiStateMarker and
//   Mapper2 are in no file.

import android.view.ViewGroup
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

class ContactInfoBottomSheet(container: ViewGroup) : BaseViewHolder(container, R.layout.bottomsheet_contact_info), StateBinder<AppState, IAction> {
    init {
        val nameLayout = rootView.findViewById<EditTextCell>(R.id.contact_info_name)
        val phoneLayout = rootView.findViewById<EditTextCell>(R.id.contact_info_phone)

        nameLayout.setOnClickListener(NameCellClickListener(4, this))
        phoneLayout.setOnClickListener(PhoneCellClickListener(3, this))

        nameEditText.setOnKeyAction(NameKeyActionHandler(this, 0))
        // The phone field gets a key action handler and a formatting watcher. The text read back
        // can contain formatting separators.
        phoneEditText.setOnKeyAction(PhoneWatcherHolder(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // DISMISS is sent on every destroy, not only after the done button, so the store always
        // learns the sheet is gone.
        this.dispatchAction(ScreenAction3.DISMISS)
    }
}

class PhoneInputReducer(
    private val phoneValidator: PhoneNumberValidator,
) : ReduxComponent() {
    override fun reduce(
        action: Action,
        state: State2,
    ): Boolean {
        return when (val action = action as UiStateMarker) {
            is PhoneScreenAction.Confirm -> {
                // If state is not an AppState, the cast throws ClassCastException. A null
                // sub-state throws IllegalArgumentException.
                val localUiState = Mapper2.getLocalSubState(state as AppState) ?: throw IllegalArgumentException("Required value was null.")
                submitPhone(localUiState.analytics)
                true
            }
            else -> false
        }
    }
}
