package unnamed

/** The action type of the application store. */
typealias IAction = Action
