package unnamed

/** Leaves a trace of each action a store hands to its reducer. */
object DispatchTracker {
    fun track(action: Action, reducer: Any) {
        Logger.tag("Dispatch")
        Logger.debug("${action::class.simpleClassName} -> ${reducer::class.simpleClassName}")
    }
}
