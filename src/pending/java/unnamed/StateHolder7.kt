/*
 * Stores a StoredState and reads the stored value back as a String.
 */
package unnamed

interface StateHolder7 {
    fun setValueToStorage(value: StoredState)
    fun getValueFromStorage(): String
}
