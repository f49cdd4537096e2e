package unnamed

class FocusHandler(private val sheet: ContactInfoBottomSheet) : (BottomSheetState.ContactInfo) -> Unit {
    /**
     * The keyboard is hidden for the field named in state. Any other focus value leaves the
     * keyboard alone.
     */
    override fun invoke(contactInfo: BottomSheetState.ContactInfo) {
        when (contactInfo.field) {
            FieldFocus.NAME -> ViewHelpers.hideKeyboard(sheet.nameEditText)
            FieldFocus.PHONE -> ViewHelpers.hideKeyboard(sheet.phoneEditText)
            else -> {}
        }
    }
}
