package unnamed

import com.ixratia.app.obj.ExtendedUser

interface ExtendedUserHolder : EventMarker3, UserStateMarker, StyleMarker, UserIdentity, RouteTarget {
    fun getExtendedUser(): ExtendedUser

    /**
     * Reads through getExtendedUser on every call; nothing is cached here.
     */
    override val userId: String
        get() = getExtendedUser().user.id
}
