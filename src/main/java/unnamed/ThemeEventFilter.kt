package unnamed

import io.reactivex.functions.Predicate

/** Keeps the bus's theme events: the night mode (AppCompatDelegate.MODE_NIGHT_*) the app asks for. */
object ThemeEventFilter : Predicate<Any> {
    data class NightMode(val mode: Int)

    override fun test(event: Any): Boolean = event is NightMode
}
