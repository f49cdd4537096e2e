package unnamed
// The rest of ContactInfoBottomSheet (src/main/java/unnamed/ContactInfoBottomSheet.kt). The phone check
// (PhoneInputReducer over PhoneNumberValidator), the clear buttons, the done button and the formatting watcher
// stand in the main file. What waits here, and why:
// - PhoneInputReducer's Confirm branch: PhoneScreenAction has no Confirm (nothing sends one: the sheet's done button
//   sends ChatInputAction.AnalyticsAttached, its key actions are lost), and UiStateMarker and Mapper2 are in no file:
//       is PhoneScreenAction.Confirm -> {
//           val localUiState = Mapper2.getLocalSubState(state as AppState) ?: throw IllegalArgumentException("Required value was null.")
//           submitPhone(localUiState.analytics)
//           true
//       }
// - DISMISS on destroy (ScreenAction3 has no DISMISS; its one object, EmptyContextHolder, is the build's back
//   action, and sending it on every destroy would pop other screens: not joined), the cell clicks and key actions
//   (the margins are in: setVerticalMargins -> observeLayout) (NameCellClickListener, PhoneCellClickListener,
//   NameKeyActionHandler, PhoneWatcherHolder: in no file). (The text binders, the message, the focus (FocusHandler
//   over the state's focused field) and the scroll listener stand in the main file.)

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

/**
 * Sheet for a contact name and phone. Views are looked up once here, then state changes reach them
 * only through the binders below.
 */
class ContactInfoBottomSheet(container: ViewGroup) : BaseViewHolder(container, R.layout.bottomsheet_contact_info), StateBinder<AppState, IAction> {
    val messageView: TextView
    val scrollView: NestedScrollView
    val nameEditText: ReduxEditText
    val phoneEditText: ReduxEditText
    val buttonContainer: View

    init {
        val nameLayout = rootView.findViewById<EditTextCell>(R.id.contact_info_name)
        messageView = rootView.findViewById(R.id.contact_info_message)
        scrollView = rootView.findViewById(R.id.contact_info_scroll)

        nameEditText = nameLayout.editText

        val phoneLayout = rootView.findViewById<EditTextCell>(R.id.contact_info_phone)
        phoneEditText = phoneLayout.editText

        buttonContainer = rootView.findViewById(R.id.contact_info_button_container)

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
