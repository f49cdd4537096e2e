/*
 * Passes list items 0 and 1, cast to Context and OkHttpClient, in that order to the held factory
 * and returns its result.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class HttpClientFactory(private val arity2Func: ContextClientFactory)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return arity2Func(args[0] as Context, args[1] as OkHttpClient)
    }
}
