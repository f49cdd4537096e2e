/*
 * Wraps a LinkedHashMap kept in access order, so each read moves its entry last.
 */
package unnamed

import java.util.LinkedHashMap

class LruCache<K, V> {
    val cache: LinkedHashMap<K, V> = LinkedHashMap<K, V>(0, 0.75f, true)
}
