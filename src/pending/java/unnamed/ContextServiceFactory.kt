/*
 * Returns TokenHolder(context) for the given Context on every call.
 */
package unnamed

import android.content.Context

object ContextServiceFactory : Function1<Context, TokenHolder> {
    override fun invoke(p1: Context): TokenHolder = TokenHolder(p1)
}
