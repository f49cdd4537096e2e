package unnamed

/** The session flow's token (access, refresh, expires_at) is UserToken2. */
typealias SessionToken = UserToken2
