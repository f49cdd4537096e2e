/*
 * Holds a base JobPropertyFactory and a concurrent map that stores one Job per key.
 */
package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

class KeyedStrategyCache<K>(val baseStrategy: JobPropertyFactory) {
    val cache = ConcurrentHashMap<K, Job>()
}
