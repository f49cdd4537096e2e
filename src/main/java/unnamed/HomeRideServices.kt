// Written from its callers: ActionReducer3 (the home screen's branch for the services' states, which
// ServicesMiddleware sends). The first commit's ride state reducer, whose services part is in no file, reduces each
// ride's picker (RideState2.servicesState) with ServicesReducer.
package unnamed

/**
 * The home screen with the services of the action's ride reduced by ServicesReducer: the modal ride's and the ride
 * item's, each when its context is the action's.
 */
fun Screen.HomeScreen.reduceRideServices(action: ServiceStateBase, appState: AppState): Screen.HomeScreen {
    fun RideState2.reduceServices(): RideState2 =
        if (context != action.context) this else {
            ReducerTracer.instance.trace(action, ServicesReducer)
            copy(servicesState = ServicesReducer.reduce(action, servicesState, appState))
        }
    return reduceRides { reduceServices() }
}
