package unnamed

import android.text.style.ClickableSpan
import android.view.View

// Written from their callers: NoPermissionItem (its ContactStatus cases and its two link spans) and PassengerPickerView
// (which gives it the contacts permission status) and, for ContactsDestination, PermissionState2 (its
// ContactsPermission request). No file of the first commit holds them.

/** Where the passenger picker stands with the device contacts. */
enum class ContactStatus {
    /** The permission can still be asked for. */
    CONTACT_PERMISSION_REQUIRED,

    /** The user turned the request down for good: only the system settings can grant it. */
    OPEN_SETTINGS_REQUIRED,

    CONTACT_ADDED,
}

/** The picker's contacts status for a permission that is not granted: a denial for good sends the user to the settings. */
fun PermissionStatus.toContactStatus(): ContactStatus =
    if (this is PermissionStatus.NotGranted && deniedByUser) ContactStatus.OPEN_SETTINGS_REQUIRED
    else ContactStatus.CONTACT_PERMISSION_REQUIRED

/** Asks the system for the contacts permission, through the main activity's request (PermissionRequest). */
class RequestPermissionClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        AppEvents.dispatch(PermissionRequest(ContactsDestination))
    }
}

/** Opens the app's system settings. */
class OpenSettingsClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ActionDispatcher.dispatch(DeepLinkAction.OpenSettings)
    }
}

/** Ties the READ_CONTACTS permission to the main activity's request; its answer goes to the store as the others'. */
data object ContactsDestination : StringBooleanLauncher(PermissionType.CONTACTS, MainActivity::askNotificationPermission) {

    override fun toString(): String = "ContactsDestination"
}
