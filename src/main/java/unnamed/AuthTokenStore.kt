package unnamed

import android.content.Context
import com.ixratia.commons.auth.model.AuthenticationToken
import java.util.concurrent.ExecutorService
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenStore(context: Context) : AuthTokenHolder {
    /**
     * Storage file is named after the app's package name, and reads go through CachedStore.
     */
    internal val store = CachedStore(SecureFileStorage(context, context.packageName))

    override var token: AuthenticationToken?
    get() {
        // Any load failure is logged and returned as a missing token rather than thrown.
        return try {
            store.load(AuthenticationToken::class, "AuthenticationToken") as AuthenticationToken?
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    set(authenticationToken) {
        store.save("AuthenticationToken", authenticationToken, AuthenticationToken::class)
    }

    /** Written from its caller (NetworkModule): the held access token, or null. */
    val accessToken: String? get() = token?.access_token

    /** Written from its caller (NetworkModule's client): the request goes on with the held token, if any. */
    fun authorize(chain: Interceptor.Chain): Response {
        val accessToken = accessToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
    }

    /** Written from its caller (NetworkModule's retry client): a 401 while a token is held calls [onUnauthorized]. */
    fun refreshOnUnauthorized(chain: Interceptor.Chain, onUnauthorized: () -> Unit): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && token != null) {
            onUnauthorized()
        }
        return response
    }

    fun clearCache() {
        // Holding the store's lock keeps the memory-cache clear and the queued background task
        // together as one step.
        synchronized(store) {
            (store.cache as HashMap<*, *>).clear()
            (store.executor as ExecutorService).submit {
                val secureFileStorage = store.storage as SecureFileStorage
                // Files, the file-name index and the byte cache are all cleared while holding
                // the storage object's lock.
                synchronized(secureFileStorage) {
                    // listFiles returns null for a missing or unreadable directory; the caches
                    // are still cleared.
                    secureFileStorage.directory.listFiles()?.forEach { it.delete() }
                    secureFileStorage.fileNameCache.value.clear()
                    secureFileStorage.byteCache.clear()
                }
            }
        }
    }
}
