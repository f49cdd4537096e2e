package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

/**
 * Sheet for a contact name and phone. Views are looked up once here, then state changes reach them
 * only through the binders below.
 */
class ContactInfoBottomSheet(container: ViewGroup) : InflatedViewHolder(container, R.layout.bottomsheet_contact_info), StateBinder {
    val messageView: TextView = itemView.findViewById(R.id.contact_info_message)
    val nameEditText: ReduxEditText = itemView.findViewById<EditTextCell>(R.id.contact_info_name).editText
    val phoneEditText: ReduxEditText = itemView.findViewById<EditTextCell>(R.id.contact_info_phone).editText

    init {
        // AppModule2 case 2: whether the sheet's ride is a known order; LambdaSwitch case 3 sets the message from it.
        bindState(this, { appState: AppState ->
            appState.getLocalSubState()?.rideContext?.let { appState.getRideSnapshotInContext(it) != null } ?: false
        }) { isDelivery ->
            // Delivery orders get the delivery message; all others get the passenger details text.
            messageView.setText(
                if (isDelivery) R.string.contact_info_bottom_sheet_message_delivery
                else R.string.passenger_picker_details_description
            )
        }

        ReduxStoreHolder.StoreDefaults.bindEditText(
            { appState: AppState -> appState.getLocalSubState()?.name.orEmpty() },
            { name: String -> FieldAction.NameChanged(name) },
            this,
            this,
            nameEditText
        )
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { appState: AppState -> appState.getLocalSubState()?.phoneNumber.orEmpty() },
            { phone: String -> FieldAction.PhoneNumberChanged(phone) },
            this,
            this,
            phoneEditText
        )
    }

    override val state: AppState
        get() = StateBinder.store.state

}
