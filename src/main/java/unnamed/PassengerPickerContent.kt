package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat

// Written from their caller, PassengerPickerView: what its content selector (the first commit's chatInput.content) and
// its input's binding (bindState(owner, editText, onFocus, update)) are in the build. No file of the first commit
// holds them.

/**
 * The passenger picker's content for the booking of [rideContext]: null unless the booking's open flow is the
 * picker. The picker's content state gives the form (loading, a search's filtered lists, or the full lists); the
 * contacts permission is the system's, and a denial the picker was told of (PermissionsStore sends it once the user
 * has turned the request down for good) makes it one the user must change in the settings.
 */
fun AppState.passengerPickerContent(rideContext: RideContext, context: Context): PassengerPickerState2? {
    val picker = (getRideStateAsActive(rideContext)?.modalState as? AddressResult.PassengerPicker)?.state ?: return null
    val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    val permission = if (granted) PermissionStatus.Granted else PermissionStatus.NotGranted(false, picker.contactPermissionDenied)
    return when (val content = picker.contentState) {
        PassengerPickerState3.Loading -> PassengerPickerState2.Loading(permission)
        is PassengerPickerState3.FilteredContacts -> PassengerPickerState2.Search(
            picker.query, picker.addContactInfo, picker.userContacts, picker.companiesEmployees,
            content.filteredContacts, content.filteredEmployee.filterIsInstance<CardHolder>(),
        )
        PassengerPickerState3.Idle -> PassengerPickerState2.Contacts(
            picker.previousContacts, picker.userContacts, picker.companiesEmployees, permission,
        )
    }
}

/** Tells [onFocus] each time [editText] gains the focus, and [update] the text each time it changes. */
fun StateBinder.bindState(owner: BaseViewHolder, editText: EditText, onFocus: () -> Unit, update: (CharSequence) -> Unit) {
    editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onFocus() }
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = update(s ?: "")
    })
}
