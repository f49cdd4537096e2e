/*
 * Dependency scope giving access to the application's Redux store, the routing token store,
 * preferences and settings.
 */
package unnamed

import com.ixratia.app.architecture.ApplicationState
import com.ixratia.core.redux.IAction
import com.ixratia.core.redux.Store

public interface RideScreenState3 : DependencyScope {
    public fun store(): Store<ApplicationState, IAction>
    public val routing: AuthTokenStore
    public val preferences: AppPreferences
    public fun getSettings(): AppSettings
}
