package unnamed

class CodeInputStateUpdater(private val receiver: OnboardingCodeView) : Function1<InputState, Unit> {
    override fun invoke(state: InputState) {
        val receiver = this.receiver
        // The mode is always Default, whatever the incoming state.
        val mode = CodeInputMode.Default
        applyInputState(receiver.codeField, state, mode)
    }
}
