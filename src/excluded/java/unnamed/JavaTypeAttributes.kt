/*
 * Carries how a Java type is used when it is resolved, plus the type parameters visited on the
 * way. Equality and hashing cover only the usage attributes and the default type.
 */
package unnamed

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<ResolvedParameter>? = null,

    val defaultType: AnnotatedType? = null
) {
    /**
     * Returns the visited set unchanged, null included.
     */
    val typeParameters: Set<ResolvedParameter>?
        get() = visitedTypeParameters

    // The visited type parameters take no part in equality.
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        }
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Adding result to result * 31 multiplies by 32. With no default type, 0 * 32 + the usage
        // hash starts the chain.
        result += result * 31 + howThisTypeIsUsed.hashCode()
        result += result * 31 + flexibility.hashCode()
        result += result * 31 + (if (isRaw) 1 else 0)
        result += result * 31 + (if (isForAnnotationParameter) 1 else 0)
        return result
    }
}
