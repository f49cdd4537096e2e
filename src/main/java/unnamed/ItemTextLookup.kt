/*
 * Declares per-index lookups of a label, a code and an availability flag.
 */
package unnamed

interface ItemTextLookup {
    fun getLabel(index: Int): String?
    fun getCode(index: Int): String?
    fun isAvailable(index: Int): Boolean
}
