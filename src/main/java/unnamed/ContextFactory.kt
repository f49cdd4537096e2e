/*
 * Constructor reference to SubscriptionStorage: invoke builds a new instance from the given
 * Context on every call, and the arity 1 matches its single parameter.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

object ContextFactory : FunctionReferenceImpl(
    1, SubscriptionStorage::class.java,
    "<init>", "<init>(Landroid/content/Context;)V", 0
), Function1<Context, Any?> {
    override fun invoke(p1: Context): SubscriptionStorage = SubscriptionStorage(p1)
}
