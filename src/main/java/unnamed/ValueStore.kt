/*
 * A store that accepts a value for a typed key of the same type.
 */
package unnamed

internal interface ValueStore {
    fun <T> putValue(key: AccessibilityKey<T>, value: T)
}
