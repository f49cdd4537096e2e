package unnamed

/** The main activity's lifecycle steps, sent on the event bus as they happen. */
sealed class ActivityLifecycleEvent {
    object Created : ActivityLifecycleEvent()
    object Started : ActivityLifecycleEvent()
    object Resumed : ActivityLifecycleEvent()
    object Paused : ActivityLifecycleEvent()
    object Stopped : ActivityLifecycleEvent()
    object Destroyed : ActivityLifecycleEvent()
}
