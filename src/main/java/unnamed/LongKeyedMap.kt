/*
 * Holds sorted parallel arrays of Long keys and values, where a null value marks an empty slot.
 * indexOfKey runs a binary search over the first size keys. put never changes this map and returns
 * a new, compacted map instead.
 */
package unnamed

/**
 * An immutable-ish sorted map from `Long` keys to objects.
 */
internal class LongKeyedMap(private val size: Int, private val keys: LongArray, private val values: Array<Any?>) {
    
    /**
     * Returns the key's index, or -(insertion point + 1) when the key is absent. For example, with
     * keys [10, 20, 30] and key 25, low ends at 2 and the result is -3.
     */
    fun indexOfKey(key: Long): Int {
        var low = 0
        var high = size - 1

        // Empty and single-entry maps are answered without searching.
        if (high == -1) return -1
        if (high == 0) {
            val onlyKey = keys[0]
            // Uses the same encoding: -1 means the key belongs before the only key, and -2 means
            // after it.
            return if (onlyKey == key) 0 else if (onlyKey > key) -1 else -2
        }

        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = keys[mid]
            val cmp = midVal - key

            if (cmp < 0)
                low = mid + 1
            else if (cmp > 0)
                high = mid - 1
            else
                return mid // key found
        }
        return -(low + 1)  // key not found.
    }

    /**
     * Entries with null values are dropped, and the new key goes before the first larger old key.
     * For example, putting 20 into keys [10, 30] copies 10, writes 20, then copies 30.
     */
    fun put(key: Long, value: Any?): LongKeyedMap {
        val nonNullCount = values.count { it != null }
        val newSize = nonNullCount + 1
        val newKeys = LongArray(newSize)
        val newValues = arrayOfNulls<Any>(newSize)

        if (newSize > 1) {
            var i = 0
            var j = 0
            while (i < newSize && j < size) {
                val oldKey = keys[j]
                val oldValue = values[j]
                if (oldKey > key) {
                    // The key should go here.
                    newKeys[i] = key
                    newValues[i] = value
                    i++
                    break
                }
                if (oldValue != null) {
                    // The position is occupied. Copy contents and move on.
                    newKeys[i] = oldKey
                    newValues[i] = oldValue
                    i++
                }
                j++
            }
            // If j reached size, no old key was larger, so the key goes last. Otherwise the break
            // left j on the larger key, and copying resumes from there.
            if (j == size) {
                newKeys[nonNullCount] = key
                newValues[nonNullCount] = value
            } else {
                while (i < newSize) {
                    val oldKey = keys[j]
                    val oldValue = values[j]
                    if (oldValue != null) {
                        newKeys[i] = oldKey
                        newValues[i] = oldValue
                        i++
                    }
                    j++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }
        return LongKeyedMap(newSize, newKeys, newValues)
    }

}
