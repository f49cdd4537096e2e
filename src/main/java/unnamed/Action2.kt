package unnamed

/** An action of the app store: everything dispatched to Store<ApplicationState, IAction> is one. */
interface Action2 : Action
