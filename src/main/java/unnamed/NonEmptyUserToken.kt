package unnamed

/** The session token once verification gave one; the onboarding state's name for UserToken. */
typealias NonEmptyUserToken = UserToken
