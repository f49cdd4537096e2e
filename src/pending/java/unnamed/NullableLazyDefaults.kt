package unnamed

/**
 * This factory's provider always yields null.
 */
val lazyNull = StateFactories.create(NullProvider)

/**
 * Returns whether the updates of this subscription contain [time]; false when it has no updates.
 */
fun Subscription2.isVisibleAt(time: Long): Boolean {
    return updates?.contains(time) ?: false
}
