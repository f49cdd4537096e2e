package unnamed

import io.reactivex.functions.Consumer

/** The main activity's lifecycle steps, sent on the event bus as they happen. */
sealed class ActivityLifecycleEvent {
    object Created : ActivityLifecycleEvent()
    object Started : ActivityLifecycleEvent()
    object Resumed : ActivityLifecycleEvent()
    object Paused : ActivityLifecycleEvent()
    object Stopped : ActivityLifecycleEvent()
    object Destroyed : ActivityLifecycleEvent()
}

/**
 * Hands the activity's steps on the bus to [store] (the app registers it on AppEvents): each as the LifecycleEvent
 * the store's reducers and middlewares read, Started first also as AppLifecycleAction.Started.
 */
fun lifecycleToStore(store: ReduxStore<*, *>) = Consumer<Any> { event ->
    if (event == ActivityLifecycleEvent.Started) store.onReceive(AppLifecycleAction.Started)
    when (event) {
        ActivityLifecycleEvent.Created -> LifecycleEvent.OnCreate
        ActivityLifecycleEvent.Started -> LifecycleEvent.OnStart
        ActivityLifecycleEvent.Resumed -> LifecycleEvent.OnResume
        ActivityLifecycleEvent.Paused -> LifecycleEvent.OnPause
        ActivityLifecycleEvent.Stopped -> LifecycleEvent.OnStop
        ActivityLifecycleEvent.Destroyed -> LifecycleEvent.OnDestroy
        else -> null
    }?.let(store::onReceive)
}
