/*
 * Builds a HostConfigStore from a Context and sets its limit to Int.MAX_VALUE before handing the
 * store out.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

object HostConfigProviderFactory : kotlin.jvm.functions.Function1<Context, HostConfigStore>,
    FunctionReferenceImpl(
        1,
        AppModule::class.java,
        "provideHostConfigProvider",
        "provideHostConfigProvider(Landroid/content/Context;)Lcom/ixratia/commons/remote/HostConfigProvider;",
        1
    ) {

    override fun invoke(p0: Context): HostConfigStore {
        val store = HostConfigStore(p0)
        // Only notify the store when the limit actually changes
        if (store.limit != Int.MAX_VALUE) {
            store.limit = Int.MAX_VALUE
            // The limit is assigned first, so the callback runs after the new value is in place.
            store.onLimitChanged()
        }
        return store
    }

}
