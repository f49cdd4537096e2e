/*
 * Steps through the array two slots at a time and returns each visited slot cast to K.
 */
package unnamed

class KeyIterator2<K, V> : ReadOnlyArrayIterator<K, V, K>() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): K {
        val i = index
        this.index = i + 2
        return array[i] as K
    }
}
