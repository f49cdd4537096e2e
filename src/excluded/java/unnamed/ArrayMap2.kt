package unnamed

import java.util.ConcurrentModificationException

/**
 * The initial capacity is not used; the backing arrays always start empty.
 */
class ArrayMap2<K, V>(capacity: Int) {

    /**
     * The backing hashes array.
     */
    var hashes: IntArray = ColorUtils.EMPTY_INT_ARRAY

    /**
     * The backing array, alternating K, V pairs.
     */
    var array: Array<Any?> = ColorUtils.EMPTY_OBJECT_ARRAY

    /**
     * The current number of entries in the Map.
     */
    var size = 0

    constructor() : this(0)

    /**
     * Values sit at array[2i + 1]. A missing key and a key stored with a null value both return
     * null.
     */
    fun get(key: K): V? {
        val index = if (key == null) indexOfNull() else indexOf(key.hashCode(), key)
        return if (index >= 0) array[(index shl 1) + 1] as V? else null
    }

    /**
     * Looks for the specified object in the map.
     *
     * @return the index of the key, or the complement of its insertion point if it is absent.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val N = size

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            // -0x1 is inv(0), meaning insertion point 0 in an empty map.
            return -0x1
        }
        // hashes is kept sorted ascending, so keys with equal hashes form one adjacent run.
        var index = ColorUtils.binarySearch(N, hash, hashes)

        // If the hash wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        } else if (key == array[index shl 1]) {
            return index
        }

        // Search for a real match, which is anywhere the keys match, all the way to the next
        // slot with another hash.
        var end: Int
        // For example, with hashes [3, 5, 5, 9] and a new key of hash 5, both scans miss and end
        // stops at 3. The result is inv(3) = -4, which places the key after the run.
        end = index + 1
        while (end < N && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }

        // Search for a real match, which is anywhere the keys match, all the way to the previous
        // slot with another hash.
        var i: Int = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == array[i shl 1]) return i
            i--
        }

        // We didn't find the item, so return the complement of the insertion point to tell
        // the caller where it would go if added.
        return end.inv()
    }

    /**
     * Add a new value to the map.
     *
     * @param key The key under which to store the value.
     * @param value The value to store for the given key.
     * @return Returns the old value that was stored for the given key, or null if there
     * was no such key.
     */
    fun put(key: MapEntries.Key?, value: MapEntries.Value?): Any? {
        // Null keys are stored with hash 0 and share a run with keys whose hashCode is 0.
        var hash = 0
        val osize = size
        var index: Int
        if (key == null) {
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = indexOf(hash, key)
        }
        // An existing key has its value replaced in place, and size does not change.
        if (index >= 0) {
            index = (index shl 1) + 1
            val old = array[index]
            array[index] = value
            return old
        }
        index = index.inv()
        if (osize >= hashes.size) {
            // Capacity grows from 0 to 4, then to 8, then by half: 8 becomes 12 and 12 becomes 18.
            val n = if (osize >= 8) {
                (osize shr 1) + osize
            } else if (osize >= 4) {
                8
            } else {
                4
            }
            hashes = hashes.copyOf(n)
            array = array.copyOf(n shl 1)
            // osize was captured before copying, so a different size means the map changed during
            // this put.
            if (osize != size) {
                throw ConcurrentModificationException()
            }
        }
        if (index < osize) {
            // Shifts the entries from index to the end one slot right, which keeps hashes sorted
            // at the insertion point.
            hashes.copyInto(hashes, index + 1, index, osize)
            array.copyInto(array, (index + 1) shl 1, index shl 1, size shl 1)
        }
        if (osize == size) {
            if (index < hashes.size) {
                hashes[index] = hash
                array[index shl 1] = key
                array[(index shl 1) + 1] = value
                size++
                return null
            }
        }
        throw ConcurrentModificationException()
    }

    /**
     * Returns the index of a null key in the map.
     */
    fun indexOfNull(): Int {
        // Important fast case: if nothing is in here, nothing to look for.
        val N = size
        if (N == 0) {
            return -0x1
        }
        // Null keys are stored with hash 0, so only the run of zero hashes is searched.
        var index = ColorUtils.binarySearch(N, 0, hashes)

        // If the hash 0 wasn't found, then there is no null key.
        if (index < 0) {
            return index
        } else if (array[index shl 1] == null) {
            return index
        }

        // Search for a null key all the way to the next slot with a non-zero hash.
        var end: Int
        end = index + 1
        while (end < N && hashes[end] == 0) {
            if (array[end shl 1] == null) return end
            end++
        }

        // Search for a null key all the way to the previous slot with a non-zero hash.
        index--
        var i: Int = index
        while (i >= 0 && hashes[i] == 0) {
            if (array[i shl 1] == null) return i
            i--
        }

        // We didn't find the item, so return the complement of the insertion point to tell
        // the caller where it would go if added.
        return end.inv()
    }

    /**
     * A null value matches only if the other map really holds the key. NullPointerException or
     * ClassCastException from the other map's lookups counts as not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            if (other is ArrayMap2<*, *>) {
                val otherMap = other as ArrayMap2<Any?, Any?>
                if (size != otherMap.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = array[i shl 1]
                    val value = array[(i shl 1) + 1]
                    val otherValue = otherMap.get(key)
                    if (value == null) {
                        if (otherValue != null) {
                            return false
                        }
                        val otherIndex = if (key == null) otherMap.indexOfNull() else otherMap.indexOf(key.hashCode(), key)
                        if (otherIndex < 0) {
                            return false
                        }
                    } else if (value != otherValue) {
                        return false
                    }
                }
                return true
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = array[i shl 1]
                    val value = array[(i shl 1) + 1]
                    val otherValue = other[key]
                    if (value == null) {
                        if (otherValue != null) {
                            return false
                        }
                        if (!other.containsKey(key)) {
                            return false
                        }
                    } else if (value != otherValue) {
                        return false
                    }
                }
                return true
            }
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
        return false
    }

    /**
     * Sums key hash xor value hash over all entries, with 0 for null. The result does not depend
     * on entry order, like Map.hashCode.
     */
    override fun hashCode(): Int {
        val hashes: IntArray = hashes
        val array: Array<Any?> = array
        var result = 0
        var i = 1
        var v = 0
        val s: Int = size
        while (v < s) {
            val value = array[i]
            result += (if (value == null) 0 else value.hashCode()) xor hashes[v]
            i += 2
            v++
        }
        return result
    }

    /**
     * This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a key or a value, the string `"(this Map)"`
     * will appear in its place.
     */
    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        // 28 characters per entry is only a starting capacity, and the builder grows past it.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = array[i shl 1]
            // The identity checks stop endless recursion when the map contains itself.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

}
