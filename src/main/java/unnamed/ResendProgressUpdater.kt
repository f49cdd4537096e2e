/*
 * Shows resend progress on the continue cell: while busy, the accessory is shown and the cell is
 * disabled.
 */
package unnamed

class ResendProgressUpdater(private val receiver: OnboardingCodeView) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        val cell = receiver.continueCell
        cell.showAccessory = booleanValue
        // Only true clears the title; false leaves whatever title is already set.
        if (booleanValue) {
            cell.title = ""
        }
        cell.isEnabled = !booleanValue
    }
}
