/*
 * Unpacks the scope, Context, OkHttpClient, PassengerApi, UploadPhotoApi and ImageLoader from
 * indices 0 to 5 by position. It passes them unchanged to CoroutineServiceFactory, so the list
 * must hold them in exactly this order.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class PhotoUploadFactory(private val factory: CoroutineServiceFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val t1 = it[0] as CoroutineScope
        val t2 = it[1] as Context
        val t3 = it[2] as OkHttpClient
        val t4 = it[3] as PassengerApi
        val t5 = it[4] as UploadPhotoApi
        val t6 = it[5] as ImageLoader
        return factory(t1, t2, t3, t4, t5, t6)
    }
}
