package unnamed

/** Base of the state classes that screens bind to. */
abstract class BaseState
