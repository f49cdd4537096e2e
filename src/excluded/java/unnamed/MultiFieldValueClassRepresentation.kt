package unnamed

/**
 * Value class representation with several underlying properties, each keyed by a unique name.
 */
class MultiFieldValueClassRepresentation<Type : Ac2>(val underlyingProperties: java.util.ArrayList<Pair<Tv1, Type>>) :
    uY2<Type>() {
    val underlyingPropertyNamesToTypes: Map<Tv1, Type> = underlyingProperties.U()

    init {
        // Map keys are unique, so three pairs sharing two names give size 2 and throw
        // IllegalArgumentException.
        require(underlyingPropertyNamesToTypes.size == underlyingProperties.size) {
            "Some properties have the same names"
        }
    }

    /**
     * True only for a name among the underlying properties.
     */
    override fun C(name: Tv1) = underlyingPropertyNamesToTypes.containsKey(name)

    override fun toString() =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingProperties)"
}
