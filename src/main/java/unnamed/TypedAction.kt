package unnamed

/**
 * An action of kind T held to be dispatched later, such as the retry GooglePaySheet keeps
 * (TypedAction<ErrorAction>).
 */
interface TypedAction<out T>
