/*
 * Function reference that builds an OrderNotificationFactory from a Context and an OkHttpClient.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.OkHttpClient

internal object ContextClientFactory : kotlin.jvm.functions.Function2<Context, OkHttpClient, Any?>, FunctionReferenceImpl(2, OrderNotificationFactory::class.java, "<init>", "<init>(Landroid/content/Context;Lokhttp3/OkHttpClient;)V", 0) {

    /**
     * The constructor receives the client first and the context second, the reverse of invoke's
     * parameter order.
     */
    override fun invoke(p0: Context, p1: OkHttpClient): OrderNotificationFactory {
        return OrderNotificationFactory(p1, p0)
    }

}
