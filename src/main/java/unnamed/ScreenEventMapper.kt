package unnamed

import io.reactivex.functions.Function

/** Turns a screen event into the screen state the activity shows. */
object ScreenEventMapper : Function<Any, ScreenState> {
    override fun apply(event: Any): ScreenState = event as ScreenState
}
