package unnamed

/**
 * A marker that adds nothing to BaseEffect and only gives a narrower type.
 */
interface Effect : BaseEffect
