/*
 * A closed set of nine screen events. Each one is a singleton object with no state, so when
 * branches can match them directly.
 */
package unnamed

sealed class ScreenEvent : an2() {
    object Paused : ScreenEvent()
    object Resumed : ScreenEvent()
    object Cancelled : ScreenEvent()
    object Confirmed : ScreenEvent()
    object Dismissed : ScreenEvent()
    object Retried : ScreenEvent()
    object Refreshed : ScreenEvent()
    object Stopped : ScreenEvent()
    object Started : ScreenEvent()
}
