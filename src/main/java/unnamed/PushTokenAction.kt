package unnamed

// Written from its callers: LogoutMiddleware dispatches ClearFirebaseToken with the access token
// of the session it clears, before the token is removed. No file of the first commit holds it.
sealed interface PushTokenAction : Action {
    class ClearFirebaseToken(val accessToken: String) : PushTokenAction
}
