package unnamed

/**
 * Sealed: a screen is either Loaded with a state or Failed with an error.
 */
sealed interface UiState
    {
    class Loaded(val state: ScreenState) : UiState

    class Failed(val error: ErrorInfo) : UiState
}
