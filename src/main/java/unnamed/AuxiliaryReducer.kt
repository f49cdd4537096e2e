package unnamed

// Written from its caller (OnboardingScreen.AuxiliaryReducerObserver): no file of the first commit holds them.

/** A middleware that a screen adds to the store while it is resumed. */
typealias AuxiliaryReducer = Middleware

/** The actions an auxiliary reducer is handed. */
interface AuxiliaryReducerKey : Action
