package unnamed

/**
 * Written from its callers (DebugMenuReducer, CommonHelpers2.reduce): no file of the first commit
 * holds it. The debug menu slice's actions; no case is known.
 */
interface DebugMenuAction : Action
