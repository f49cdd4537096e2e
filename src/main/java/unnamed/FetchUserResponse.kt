/*
 * An immutable wrapper holding exactly one non-null ExtendedUser.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser

internal data class FetchUserResponse(
    val extendedUser: ExtendedUser
)
