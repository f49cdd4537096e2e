package unnamed

/**
 * How an input field shows its value: normally, or as wrong. An error with shake set makes the
 * field shake once; the screen then clears the shake and the error stays shown.
 */
sealed class InputState {
    data object Normal : InputState()

    data class Error(val shake: Boolean) : InputState()

    companion object {
        /** The other names callers give the normal state. */
        val Default: InputState get() = Normal
        val Initial: InputState get() = Normal
        val Init: InputState get() = Normal
    }
}
