package unnamed

import io.reactivex.functions.Predicate

/** Keeps the bus's screen events: the activity's screen states put on the bus. */
object ScreenEventFilter : Predicate<Any> {
    override fun test(event: Any): Boolean = event is ScreenState
}
