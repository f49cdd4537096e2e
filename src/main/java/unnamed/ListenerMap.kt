// Written from its callers: VariationsInteractor (put a key's listener, get it for each result; the listeners are
// read from the collecting job's thread).
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Listeners by key: the last one put for a key is the one get returns. */
typealias ListenerMap<K, V> = ConcurrentHashMap<K, V>
