package unnamed

/**
 * Written from its callers (ExtendedUserHolder, its only implementer): no file of the first commit
 * holds it. A marker on the actions that carry the signed-in user.
 */
interface UserStateMarker : Action2
