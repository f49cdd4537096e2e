package unnamed

// The rest of PassengerPickerView (src/main/java/unnamed/PassengerPickerView.kt), as the first commit wrote it: the
// list's style (ListStyles, in no file; its touch and spacing are in: PassengerPickerListParts.kt) and the dialogs
// (ChatInputState.dialogState and showDialog, in no file; nothing in the build sets a picker dialog). The adapter's
// callback (PassengerPickerCallback) is the main file's listener, the content's selector passengerPickerContent and
// the contacts' rows (PreviousContactItem with its board and ride context, NoPermissionItem) stand there joined.

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.wheely.R

internal class PassengerPickerView(
    activity: Activity,
    container: ViewGroup,
    private val pickerContext: ContextDetails,
) : InflatedViewHolder(container, R.layout.view_passenger_picker), StateBinder {

    init {
        // In init, first in the list's set-up:
        ListStyles.apply(contactList)

        // After the content's selector:
        // showDialog runs only when dialogState changes, not on every chatInput update.
        selectAndObserveDiff(
            owner = this,
            selector = { it.chatInput },
            distinct = ChatInputState::dialogState,
            onUpdate = { dialogState -> showDialog(dialogState) },
        )
    }
}
