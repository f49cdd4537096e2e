/*
 * Shows the code field's accessory while the observed flag is true.
 */
package unnamed

class CodeInputProgressUpdater(private val receiver: OnboardingCodeView) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        receiver.codeField.showAccessory = booleanValue
    }
}
