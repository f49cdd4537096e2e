package unnamed

/**
 * Function object delegating to asParent, usable wherever a Store-to-ParentFactory mapper is
 * expected.
 */
object StoreToParentMapper : (Store<*, *>) -> ParentFactory by ReduxStore<*, *>::asParent
