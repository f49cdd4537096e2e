/*
 * Suspends until the user id source fetches an id for the context and credential.
 */
package unnamed

import android.content.Context

internal suspend fun SignInInteractor.getUserId(context: Context, credential: String): String {
    return userIdSource.fetch(context, credential)
}
