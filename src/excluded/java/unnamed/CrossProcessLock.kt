/*
 * Packs four unrelated uses into the two untyped slots, chosen by how an instance is built.
 * acquire locks a file in the app's files directory and release2 undoes it. The factory
 * constructor backs getOrCreate's per-class cache. Kind 2 backs getCachedMap's one-time snapshot.
 * getGservicesValue reads through the shared ResourceValueStore. A method called on an instance
 * set up for another use fails at its casts.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.util.Log
import com.google.android.gms.internal.measurement.zzgt
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class CrossProcessLock {
    // What these two hold depends on how the instance was created:
    // channel and lock, factory and cache, holder and key, or source map and its read-only copy.
    @JvmField
    var value: Any? = null

    @JvmField
    var other: Any? = null


    /**
     * Expects value to hold a ContextHolder and other the name, and does all cache work under the
     * store's lock. A cache hit returns at once, and that includes a stored null. A name under a
     * known prefix triggers at most one batch load per cache generation. Any other name is queried
     * singly and then cached.
     */
    fun getGservicesValue(): String? {
        val holder = value as ContextHolder
        val name = other as String

        val contentResolver: ContentResolver? = holder.context.getContentResolver()
        val store: ResourceValueStore = ServiceLocator2.instance
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }

        var extra: Any? = null
        synchronized(store) {
            // On first use this creates the caches and registers an observer. Later, a set loading
            // flag instead wipes every cache and starts a new generation.
            if (store.stringValues == null) {
                store.loading.set(false)
                store.stringValues = HashMap(16, 1.0f)
                // A fresh object marks the cache generation; the identity check before caching a
                // single query compares against it.
                store.extra = Any()
                contentResolver.registerContentObserver(GservicesUris.contentUri, true, ResourceObserver(store))
            } else if (store.loading.getAndSet(false)) {
                store.stringValues!!.clear()
                store.booleanValues.clear()
                store.intValues.clear()
                store.longValues.clear()
                store.floatValues.clear()
                store.extra = Any()
                store.flag = false
            }
            extra = store.extra
            if (store.stringValues!!.containsKey(name)) {
                val str: String? = store.stringValues!!.get(name)
                return str
            }


            for (prefix in store.keys) {
                if (name.startsWith(prefix)) {
                    // flag is true once a batch load has succeeded in this generation, so later
                    // prefixed misses return null without querying.
                    if (!store.flag) {
                        var map: HashMap<String, String?>? = null
                        val prefixes = store.keys
                        try {
                            val state = DispatchedTaskState(22)
                            map = SharedHelpers3.queryPropertyMap(contentResolver, prefixes, state)
                        } catch (e: zzgt) {
                        }
                        // A failed batch leaves map null and flag unset, so the next prefixed
                        // lookup retries.
                        if (map != null) {
                            if (!map.isEmpty()) {
                                val keySet: MutableSet<String> = map.keys
                                // Removing through the key set view drops those entries from map,
                                // so names already held in a typed cache are not stored as
                                // strings.
                                keySet.removeAll(store.booleanValues.keys)
                                keySet.removeAll(store.intValues.keys)
                                keySet.removeAll(store.longValues.keys)
                                keySet.removeAll(store.floatValues.keys)
                            }
                            if (!map.isEmpty()) {
                                if (store.stringValues!!.isEmpty()) {
                                    store.stringValues = map
                                } else {
                                    store.stringValues!!.putAll(map)
                                }
                            }
                            store.flag = true
                            if (store.stringValues!!.containsKey(name)) {
                                val str2: String? = store.stringValues!!.get(name)
                                return str2
                            }
                        }
                    }
                    // A prefixed name still absent after a batch load is answered null without a
                    // single-key query.
                    return null
                }
            }
        }
        var queryStringProperty: String?
        try {
            queryStringProperty =
                SharedHelpers3.queryStringProperty(
                    contentResolver,
                    name
                )
        } catch (e: zzgt) {
            return null
        }
        if (queryStringProperty != null) {
            if (queryStringProperty.equals(null)) {
                queryStringProperty = null
            }
        }
        synchronized(store) {
            // The result is cached only if no other call reset the caches during the unlocked
            // query. Otherwise extra differs, and the value is returned but not stored.
            if (extra === store.extra) {
                store.stringValues!!.put(name, queryStringProperty)
            }
        }
        return queryStringProperty
    }

    constructor()

    /**
     * Delegates with kind 0, which leaves value null, then stores the factory and an empty
     * concurrent cache.
     */
    constructor(factory: (Class<*>) -> Any?) : this(0) {
        this.value = factory
        other = ConcurrentHashMap<Class<*>, Any?>()
    }

    /**
     * Only kind 2 creates a source map for getCachedMap; other kinds leave both slots null.
     */
    constructor(kind: Int) : this() {
        if (kind == 2) {
            value = HashMap<Any?, Any?>()
        }
    }

    /**
     * Concurrent misses may each run the factory, but putIfAbsent keeps the first stored result
     * and every caller returns that one. A null from the factory makes ConcurrentHashMap throw.
     */
    fun getOrCreate(key: Class<*>): Any? {
        val map = other as ConcurrentHashMap<Class<*>, Any?>
        val value = map[key]
        if (value != null) {
            return value
        }
        val invoke = (this.value as Function1<Class<*>, Any?>).invoke(key)
        val putIfAbsent = map.putIfAbsent(
            key,
            invoke
        )
        return if (putIfAbsent != null) putIfAbsent else invoke
    }

    @Synchronized
    fun getCachedMap(): Map<*, *> {
        // The copy is made once, on the first call, so later changes to the source map never show
        // in the returned map.
        if (other == null) {
            other = Collections.unmodifiableMap(HashMap<Any?, Any?>(value as Map<Any?, Any?>))
        }
        return other as Map<*, *>
    }

    companion object {
        /**
         * Blocks until this process holds the exclusive lock on generatefid.lock, then returns an
         * instance owning the channel and lock for release2. On failure it logs, releases anything
         * already obtained, and returns null.
         */
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var crossProcessLock: CrossProcessLock? = null
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var error: Throwable? = null
            try {
                val file = File(context.getFilesDir(), "generatefid.lock")
                channel = RandomAccessFile(file, "rw").getChannel()
                lock = channel?.lock()

                crossProcessLock = CrossProcessLock()
                crossProcessLock.value = channel
                crossProcessLock.other = lock
            } catch (e1: IOException) {
                error = e1
            } catch (e1: Error) {
                error = e1
            } catch (e1: OverlappingFileLockException) {
                error = e1
            }
            if (error != null) {
                crossProcessLock = null
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (e2: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (e3: IOException) {
                    }
                }
            }
            return crossProcessLock
        }
    }

    /**
     * Releases the lock before closing its channel. An IOException is logged and swallowed.
     */
    fun release2() {
        try {
            (other as FileLock).release()
            (value as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }
}
