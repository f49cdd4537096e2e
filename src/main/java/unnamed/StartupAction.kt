package unnamed

/** The actions StartupReducer takes: Started, and the user fetch's results (AuthActions). */
sealed interface StartupAction : Action2 {
    /** The start begins: no stored user or token leads to onboarding, else the user is fetched. */
    data object Started : StartupAction
}
