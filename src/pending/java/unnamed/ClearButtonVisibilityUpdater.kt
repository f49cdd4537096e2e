package unnamed

import android.view.View

class ClearButtonVisibilityUpdater(private val sheet: ContactInfoBottomSheet) : (BottomSheetState.ContactInfo) -> Unit {
    override fun invoke(contactInfo: BottomSheetState.ContactInfo) {
        // A clear button shows only when its field is focused and has text. For the phone field,
        // the check is on code.
        val nameVisibility = if (contactInfo.name.isNotEmpty() && contactInfo.field == FieldFocus.NAME) View.VISIBLE else View.GONE
        sheet.nameClearButton.visibility = nameVisibility
        val phoneVisibility = if (contactInfo.code.isNotEmpty() && contactInfo.field == FieldFocus.PHONE) View.VISIBLE else View.GONE
        sheet.phoneClearButton.visibility = phoneVisibility
    }
}
