package unnamed

/**
 * Adds these members to what DependencyScope already provides.
 */
public interface RideScreenState3 : DependencyScope {
    public val store: ReduxStore<AppState, Action2>
    public val routing: AuthTokenStore
    public val preferences: AppPreferences
    public val settings: CodeInputView
}
