package unnamed

import com.ixratia.app.obj.ExtendedUser

interface ExtendedUserHolder : EventMarker3, UserStateMarker, StyleMarker, UserIdentity, RouteTarget {
    val extendedUser: ExtendedUser

    /**
     * Reads through extendedUser on every call; nothing is cached here.
     */
    override val userId: String
        get() = extendedUser.user.id
}
