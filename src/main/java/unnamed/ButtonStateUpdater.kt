/*
 * Enables the sheet's done button only when the trimmed name and the note are both non-empty; a
 * null note counts as empty. In that case it also installs the click listener with the trimmed
 * name. A name of "  " trims to "" and so leaves the button disabled.
 */
package unnamed

import com.ixratia.app.design.PAAButton

class ButtonStateUpdater(private val sheet: ContactInfoBottomSheet) : (Action4.ContactInfo) -> Unit {
    override fun invoke(contactInfo: Action4.ContactInfo) {
        val trimmed = contactInfo.name.trim()
        val shouldEnable = trimmed.isNotEmpty() && contactInfo.note?.isNotEmpty() == true

        val state = if (shouldEnable) PAAButton.ButtonStyle.NORMAL else PAAButton.ButtonStyle.DISABLED_NORMAL
        sheet.doneButton.setButtonStyle(state)
        if (shouldEnable) {
            sheet.doneButton.setOnClickListener(ClickListener2(sheet, trimmed, contactInfo, 0))
        }
    }
}
