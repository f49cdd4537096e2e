package unnamed

/**
 * The app's clock over its config; define registers it under AppModule's clock keys (its Clock(Clock.Config)).
 * Written from its callers (AppModule.define): no file of the first commit holds it. Pending Clock.kt is
 * another type under that name (an AnnotationOwner), so this one takes a distinct name.
 */
class AppClock(private val config: Config) {
    /** The clock's settings; define registers DefaultClockConfig for it. */
    interface Config
}

/**
 * The clock config define registers as an existing value.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
object DefaultClockConfig : AppClock.Config

/**
 * Makes the clock with no dependencies (define's later registration, ClockFactory(1)): over DefaultClockConfig.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class ClockFactory(@JvmField val kind: Int) : () -> AppClock {
    override fun invoke(): AppClock = AppClock(DefaultClockConfig)
}
