/*
 * Picks the change-log sync cursor: the token when non-empty, otherwise the default timestamp.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.internal.channel.ChangeLogsSyncParams
import com.sendbird.android.internal.utils.Either

internal object UserManager {
    fun ChangeLogsSyncParams.getTokenOrTs(): Either<String, Long> {
        val nonEmptyToken = token?.takeIf { it.isNotEmpty() }
        return if (nonEmptyToken != null) {
            Either.Left(nonEmptyToken)
        } else {
            // A null or empty token requires defaultTimestamp to be set, or !! throws.
            Either.Right(defaultTimestamp!!)
        }
    }
}
