/*
 * Contract for an object that exposes a hash map and a long key.
 */
package unnamed

import java.util.HashMap

interface CacheHolder {
    fun getCache(): HashMap<*, *>
    fun getKey(): Long
}
