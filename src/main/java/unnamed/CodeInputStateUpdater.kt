package unnamed

class CodeInputStateUpdater(private val receiver: OnboardingCodeView) : Function1<InputState, Unit> {
    override fun invoke(state: InputState) {
        val receiver = this.receiver
        // The first commit's applyInputState(field, state, CodeInputMode.Default) is the build's
        // bindInputState: a wrong code shakes the field once, then the shake is cleared.
        receiver.bindInputState(receiver.codeField, state, PinCodeState.ClearCodeShake)
    }
}
