package unnamed

/**
 * Written from its callers (ExtendedUserHolder; the favourite save's ProfileAction.AddLocation/LocationAdded): no file of the first commit
 * holds it. A marker on the actions that carry the signed-in user.
 */
interface UserStateMarker : Action2
