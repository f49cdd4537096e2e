/*
 * Holds an optional Long under a key; the hash is the key hash times 31 plus the value hash, or 0
 * when null.
 */
package unnamed

data class IdEntry(
    val value: Long?,
    val key: String
) {
    override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Preference(key=$key, value=$value)"
}
