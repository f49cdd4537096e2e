package unnamed

import kotlin.reflect.KClass

// Written from its callers (LifecycleEvent's OnResume, OnPause and OnDestroy): no file of the first commit holds them.

/** What an action acts in; lifecycle events carry none. */
interface ActionContext

/** A screen action that may carry the context it acts in. */
interface ActiveScreenAction {
    val context: ActionContext?
}

interface ResumableScreenAction

interface ForegroundScreenAction

interface RefreshableScreenAction

interface VisibleScreenAction

interface ReturningScreenAction

interface ReloadableScreenAction

interface InteractiveScreenAction

interface PausableScreenAction

interface RestorableScreenAction

interface DestroyableScreenAction

/** The name an action shows in logs: its class's simple name. */
fun readableName(type: KClass<*>): String = type.simpleName ?: type.toString()
