package unnamed

/**
 * Stored values that are read with typed [Key]s.
 */
abstract class TypedPreferences {
    /**
     * Reads a stored value.
     * @param key provides the name of the preference and its value type.
     */
    abstract operator fun <T: Any> get(key: Key<T>): T

    /**
     * @return the stored values by their keys.
     */
    abstract fun asMap(): Map<Key<*>, Any>

    /**
     * [Key] denotes a preference name and its type.
     *
     * Two keys are equal only if their [name]s are equal.
     *
     * @param name of a preference
     */
    class Key<T: Any>(
        val name: String,
    ) {
        /**
         * @return if [other] object is [Key] with the same [name]
         */
        override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name
        // Hashes only the name, to match equals. The type parameter is ignored, so Key<Int>("a")
        // and Key<String>("a") are equal and share a map slot.
        override fun hashCode(): Int = name.hashCode()
        override fun toString(): String = name
    }

    class TypeTag<T: Any>
}
