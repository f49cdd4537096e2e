package unnamed

import android.view.View

class ClearButtonVisibilityUpdater(private val sheet: ContactInfoBottomSheet) : (Action4.ContactInfo) -> Unit {
    override fun invoke(contactInfo: Action4.ContactInfo) {
        // A clear button shows only when its field is focused and has text. For the phone field,
        // the check is on phoneNumber.
        val nameVisibility = if (contactInfo.name.isNotEmpty() && contactInfo.fieldFocus == ContactField.NAME) View.VISIBLE else View.GONE
        sheet.nameClearButton.visibility = nameVisibility
        val phoneVisibility = if (contactInfo.phoneNumber.isNotEmpty() && contactInfo.fieldFocus == ContactField.PHONE) View.VISIBLE else View.GONE
        sheet.phoneClearButton.visibility = phoneVisibility
    }
}
