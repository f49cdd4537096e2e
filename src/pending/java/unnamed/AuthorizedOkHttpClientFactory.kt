/*
 * Builds an OkHttpClient for a Context. It assembles a fixed interceptor list, configures a disk
 * cache and three second-based settings on a builder, and registers the interceptors in list
 * order. It then creates the client through HttpClientFactory and logs the class names of the
 * resulting chain before returning the client.
 */
package unnamed

import android.content.Context
import com.ixratia.commons.remote.errors.ErrorInterceptor
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Cache
import unnamed.Interceptor
import unnamed.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

internal class AuthorizedOkHttpClientFactory(receiver: PreferenceModule) :
    kotlin.jvm.functions.Function1<Context, OkHttpClient>,
    FunctionReferenceImpl(
        1,
        receiver,
        PreferenceModule::class.java,
        "createOkHttpClient",
        "createOkHttpClient(Landroid/content/Context;)Lokhttp3/OkHttpClient;",
        0
    ) {

    override fun invoke(p0: Context): OkHttpClient {
        // List order is registration order. The fixed entries come first, PreferenceModule's extra
        // interceptors go just before FinalInterceptor, and FinalInterceptor stays last.
        val interceptors = buildList<Interceptor> {
            add(EntryInterceptor)
            add(PreprocessInterceptor)
            add(ErrorInterceptor())
            add(PreferenceModule.moduleInterceptor)
            add(AuthorizedInterceptor())
            addAll(PreferenceModule.extraInterceptors)
            add(FinalInterceptor)
        }
        val builder = OkHttpClient.Builder()
        val cacheDir = File(p0.cacheDir, "okhttp")
        // mkdirs creates the directory if it is absent. Its false result when the directory
        // already exists is not checked.
        cacheDir.mkdirs()
        // 2097152 bytes is 2 MiB, given as the maximum size of the okhttp3.Cache.
        builder.cache(Cache(cacheDir, 2097152L))
        val unit = TimeUnit.SECONDS
        // Code receives 15 and a and L receive 30 each, all in seconds.
        builder.Code(15L, unit)
        builder.a(30L, unit)
        builder.L(30L, unit)
        for (interceptor in interceptors) {
            // Each interceptor is passed to C one at a time, which keeps the order built above.
            builder.C(interceptor)
        }
        val client = HttpClientFactory.create(builder)
        // The log lists the simple class names of the entries in client.F.
        val chain = client.F.map { it::class.simpleName }
        AppLogger.log("AuthorizedOkHttpClient initialized. Interceptor chain: " + chain)
        return client
    }

}
