/*
 * Lists six lifecycle steps as map actions, with OnResume and OnPause also acting as several kinds
 * of screen action and OnDestroy as a destroyable one. toString reports a readable class name
 * instead of the default data-object text.
 */
package unnamed

sealed class LifecycleEvent : MapAction {

    data object OnCreate : LifecycleEvent()

    data object OnStart : LifecycleEvent()

    data object OnResume : LifecycleEvent(), ResumableScreenAction, ForegroundScreenAction,
        RefreshableScreenAction, VisibleScreenAction, ReturningScreenAction, ReloadableScreenAction,
        ActiveScreenAction, InteractiveScreenAction, PausableScreenAction, RestorableScreenAction {
        /**
         * Both resume and pause report no action context, so code that reads it must handle null.
         */
        override val context: ActionContext?
            get() = null
    }

    data object OnPause : LifecycleEvent(), ForegroundScreenAction, VisibleScreenAction,
        ActiveScreenAction, InteractiveScreenAction, PausableScreenAction {
        override val context: ActionContext?
            get() = null
    }

    data object OnStop : LifecycleEvent()

    data object OnDestroy : LifecycleEvent(), DestroyableScreenAction

    override fun toString(): String = readableName(this::class)
}
