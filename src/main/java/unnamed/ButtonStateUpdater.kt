package unnamed

import com.ixratia.app.design.PAAButton

class ButtonStateUpdater(private val sheet: ContactInfoBottomSheet) : (Action4.ContactInfo) -> Unit {
    override fun invoke(contactInfo: Action4.ContactInfo) {
        val trimmed = contactInfo.name.trim()
        // The name is trimmed first, so a blank name counts as empty. The note must be non-null
        // and non-empty.
        val shouldEnable = trimmed.isNotEmpty() && contactInfo.note?.isNotEmpty() == true

        val state = if (shouldEnable) PAAButton.ButtonStyle.NORMAL else PAAButton.ButtonStyle.DISABLED_NORMAL
        sheet.doneButton.setButtonStyle(state)
        if (shouldEnable) {
            // The listener gets the trimmed name, not the raw one. (ClickListener2's case 0, which waits in
            // src/pending on its other case.)
            sheet.doneButton.setOnClickListener {
                val action = ChatInputAction.AnalyticsAttached(
                    source = PassengerContact(trimmed, contactInfo.phoneNumber, null),
                    analyticsInfo = null,
                    context = contactInfo.rideContext
                )
                sheet.dispatchAction(action)
            }
        }
    }
}
