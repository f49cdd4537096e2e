/*
 * Calls hideKeyboard on the edit text that matches fieldFocus, name or phone; any other focus
 * value leaves both fields untouched.
 */
package unnamed

// Joined: BottomSheetState.ContactInfo -> Action4.ContactInfo, its field -> fieldFocus, FieldFocus -> ContactField,
// ViewHelpers.hideKeyboard(view) -> View.hideKeyboard().
class FocusHandler(private val sheet: ContactInfoBottomSheet) : (Action4.ContactInfo) -> Unit {
    override fun invoke(contactInfo: Action4.ContactInfo) {
        when (contactInfo.fieldFocus) {
            ContactField.NAME -> sheet.nameEditText.hideKeyboard()
            ContactField.PHONE -> sheet.phoneEditText.hideKeyboard()
            else -> {}
        }
    }
}
