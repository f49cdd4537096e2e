package unnamed

/** A state held by a ReduxStore. */
interface State

typealias State2 = State

typealias State3 = State

typealias ReduxState = State

typealias StoreState = State
