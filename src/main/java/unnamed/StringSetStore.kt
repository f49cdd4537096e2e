/*
 * Reads and writes a set of strings stored under a string key.
 */
package unnamed

interface StringSetStore {
    fun getStringSet(key: String): Set<String>

    fun setStringSet(key: String, set: Set<String>)
}
