package unnamed

/**
 * Function object delegating to asParent, usable wherever a Store-to-ParentStore mapper is
 * expected.
 */
object StoreToParentMapper : (Store) -> ParentStore by ::asParent
