package unnamed

/**
 * Sealed with only Primary, Secondary and Blank, so a when over it can be exhaustive.
 */
sealed class ScreenState : BaseState() {
    object Primary : ScreenState()
    object Secondary : ScreenState()
    object Blank : ScreenState()
}
