package unnamed

// Written from its callers: LogoutMiddleware dispatches DropTaxiDashboardCache with the access
// token of the session it clears and, on receiving it, logs that token out (LogoutInteractor).
// No file of the first commit holds it.
sealed interface DashboardAction : Action {
    class DropTaxiDashboardCache(val accessToken: String) : DashboardAction
}
