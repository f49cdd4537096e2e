/*
 * Reuses three untyped fields for two roles, chosen by the constructor. One role passes a finished
 * request to a LoadCallback together with the stored pin JSON and key list. The other caches
 * values read from SecureFileStorage and writes changes back on one background thread. Calling a
 * method of one role on an object built for the other fails its casts.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import kotlin.reflect.cast

// Depending on the constructor, the fields hold either a pending response (pin JSON, key list, callback)
// or a storage-backed cache with its writer thread.
internal class CachedStore : ErrorCallback2 {

    internal val storage: Any
    internal val cache: Any
    internal val executor: Any

    constructor(process: LoadCallback, pinJson: String, pkList: ArrayList<ByteArray>) {
        storage = pinJson
        cache = pkList
        executor = process
    }

    constructor(storage: SecureFileStorage) {
        this.storage = storage
        cache = HashMap<String, Any?>()
        executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Always reports success (true) with the stored JSON and key list, and passes code, exception
     * and reason through; the key and headers are dropped.
     */
    override fun onComplete(key: String?, code: Int, exception: IOException?, reason: ByteArray?, responseHeaders: MutableMap<String, MutableList<String>>?) {
        @Suppress("UNCHECKED_CAST")
        val list = cache as ArrayList<ByteArray>
        (executor as LoadCallback).onResult(true, code, exception, reason, storage as String, list)
    }

    fun load(g: KClass<*>, key: String): Any? {
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val map = cache as HashMap<String, Any?>
            val cached = map[key]
            // A missing entry and an entry of the wrong type both fall through to storage; if
            // storage has nothing, null is returned and nothing is cached.
            if (!g.isInstance(cached)) {
                return (storage as SecureFileStorage).readBytes(key)?.let { value ->
                    val text = value.toString(Charsets.UTF_8)
                    val fetched: Any? =
                        if (String::class != g) Json.decodeFromString(serializer(g.java), text) else text
                    fetched.also {
                        map[key] = it
                        g.cast(it)
                    }
                }
            }
            g.cast(cached)
            return cached
        }
    }

    @Synchronized
    fun save(key: String, data: Any?, clz: KClass<*>) {
        @Suppress("UNCHECKED_CAST")
        val map = cache as HashMap<String, Any?>
        // A null value removes the key from the map, but the background write below still stores
        // an encrypted empty string for it.
        data?.also {
            map[key] = it
        } ?: map.remove(key)
        (executor as ExecutorService).submit {
            val storage = storage as SecureFileStorage
            val text = when (data) {
                null -> ""
                is String -> data
                else -> Json.encodeToString(serializer(clz.java), data)
            }
            // Locks the storage so the byte cache entry and the file are updated together with
            // respect to other writers holding the same lock.
            synchronized(storage) {
                val fileFor: File = storage.fileFor(key)
                val encrypt = storage.encrypt(text.toByteArray(Charsets.UTF_8))
                storage.byteCache[key] = encrypt
                fileFor.writeBytes(encrypt)
            }
        }
    }
}
