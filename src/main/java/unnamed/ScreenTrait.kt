package unnamed

/** The common supertype of the screen-related state and action types (see DismissibleScreen). */
interface ScreenTrait
