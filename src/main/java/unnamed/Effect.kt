package unnamed

/**
 * A marker of the actions that are effects (picture results, comment and picker effects), which
 * stores such as ProfileImageStore take as their action type. It adds no members.
 */
interface Effect : Action
