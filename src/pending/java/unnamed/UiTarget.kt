package unnamed

/**
 * Adds no members to UiTargetBase.
 */
internal interface UiTarget : UiTargetBase
