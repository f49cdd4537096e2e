package unnamed

import android.content.Context

/**
 * Creates a fresh ContextService for each Context it is given.
 */
object ContextServiceFactory : ((Context) -> ContextService) {
    override fun invoke(ctx: Context): ContextService {
        return ContextService(ctx)
    }
}
