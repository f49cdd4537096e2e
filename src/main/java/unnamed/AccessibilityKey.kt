package unnamed

/**
 * Named key with a merge policy for its values.
 *
 * @param name The name of the key
 * @param mergePolicy Merge policy for merging two values under this key.
 */
class AccessibilityKey<T>(
    private val name: String,
    val mergePolicy: (T, T) -> T
) {

    /**
     * Without an explicit policy, the update value replaces the current one.
     */
    constructor(name: String) : this(name, { currentValue, updateValue -> updateValue })

    /**
     * Whether values under this key are merged.
     * defaults to false
     */
    var isMergeable: Boolean = false

    constructor(
        name: String,
        isMergeable: Boolean,
        mergePolicy: (T, T) -> T
    ) : this(name, mergePolicy) {
        // Set after the primary constructor, so the default of false is overridden.
        this.isMergeable = isMergeable
    }

    override fun toString(): String {
        return "AccessibilityKey: $name"
    }
}
