/*
 * The source field decides which operations work. The list constructor enables the quirk lookups,
 * while loadConfig needs a ConfigContentObserver placed in source, because the no-argument
 * constructor leaves it null. Each method casts source to the type it expects, so calling one that
 * does not match what is stored throws.
 */
package unnamed

import android.content.ContentProviderClient
import android.os.RemoteException
import android.util.Log
import java.util.Collections

/**
 * Holds either a list of [Quirk]s or a [ConfigContentObserver] in [source].
 *
 * With a [ConfigContentObserver], [loadConfig] reads key/value pairs from its
 * content provider.
 */
class ConfigurationContentLoader {
    @JvmField
    var source: Any? = null

    constructor(providers: List<*>) {
        // The providers are copied into a new list, so later changes to the caller's list are not
        // seen here.
        source = ArrayList(providers)
    }

    constructor()

    companion object {
        @JvmStatic
        fun joinClassNames(loader: ConfigurationContentLoader): String {
            // Class simple names are joined with " | ", so quirks of classes A and B give "A | B".
            @Suppress("UNCHECKED_CAST")
            return (loader.source as ArrayList<Quirk>).map { it.javaClass.simpleName }.joinToString(" | ")
        }
    }

    /**
     * Subclasses match here too, whereas findProvider accepts only an exact class.
     */
    fun containsProviderOf(type: Class<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (source as ArrayList<Quirk>).any { type.isAssignableFrom(it.javaClass) }
    }

    fun findProvider(type: Class<*>): Quirk? {
        @Suppress("UNCHECKED_CAST")
        return (source as ArrayList<Quirk>).firstOrNull { it.javaClass === type }
    }

    fun loadConfig(): Map<String?, String?> {
        val observer = source as ConfigContentObserver
        // The call yields null when no provider serves the uri, and that case returns an empty map
        // below.
        val client: ContentProviderClient? =
            observer.resolver.acquireUnstableContentProviderClient(observer.uri)
        if (client == null) {
            Log.w(
                "ConfigurationContentLdr",
                "Unable to acquire ContentProviderClient, using default values",
            )
            return Collections.emptyMap()
        }
        try {
            // The query passes no selection, arguments or sort order, so all rows come back in the
            // provider's order.
            val cursor = client.query(
                observer.uri,
                ConfigContentObserver.PROJECTION,
                null,
                null,
                null,
            )
            if (cursor == null) {
                Log.w(
                    "ConfigurationContentLdr",
                    "ContentProvider query returned null cursor, using default values",
                )
                return Collections.emptyMap()
            }
            cursor.use {
                val count = cursor.count
                // Zero rows return an empty map at once.
                if (count == 0) return Collections.emptyMap()
                // Up to 256 rows go into an ArrayMap. Larger results use a HashMap sized to the
                // row count with load factor 1.0.
                val values: MutableMap<String?, String?> = if (count <= 256) {
                    ArrayMap<String?, String?>(count)
                } else {
                    HashMap<String?, String?>(count, 1.0f)
                }
                while (cursor.moveToNext()) {
                    // Column 0 is the key and column 1 the value, and a repeated key keeps the
                    // last row read.
                    values.put(cursor.getString(0), cursor.getString(1))
                }
                // If the loop ends before passing the last row, the partial map is dropped and an
                // empty one is returned.
                if (cursor.isAfterLast) {
                    return values
                } else {
                    Log.w(
                        "ConfigurationContentLdr",
                        "Cursor read incomplete (ContentProvider dead?), using default values",
                    )
                    return Collections.emptyMap()
                }
            }
        } catch (e: RemoteException) {
            Log.w(
                "ConfigurationContentLdr",
                "ContentProvider query failed, using default values",
                e,
            )
            return Collections.emptyMap()
        } finally {
            // The client is released on every path after it is acquired, early returns included.
            client.release()
        }
    }
}
