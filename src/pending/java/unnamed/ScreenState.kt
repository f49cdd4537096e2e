package unnamed

/**
 * Sealed with only Idle and Active, so a when over it can be exhaustive.
 */
sealed class ScreenState : BaseState() {
    object Idle : ScreenState()
    object Active : ScreenState()
}
