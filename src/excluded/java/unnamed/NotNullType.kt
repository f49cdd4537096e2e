/*
 * Models a type that is definitely not null, printed as "T & Any", by wrapping a delegate type and
 * carrying a nullable flag through each copy. create() decides whether such a wrapper is
 * meaningful for a type and returns null when it is not. The other methods either rebuild the
 * wrapper around a changed delegate or drop it.
 */
package unnamed

class NotNullType(
    private val delegate: AnnotatedType,
    private val nullable: Boolean
) : RefinableDelegatingType(), FlexibleTypeMarker, UiTarget {
    override fun getDelegate(): AnnotatedType = delegate

    /**
     * Always false, whatever the nullability of the delegate.
     */
    override val isMarkedNullable: Boolean
        get() = false

    override fun replaceDelegate(newDelegate: AnnotatedType): RefinableDelegatingType {
        return NotNullType(newDelegate, nullable)
    }

    /**
     * Asking for nullable drops the wrapper and returns the nullable delegate; asking for
     * not-nullable keeps this instance.
     */
    override fun makeNullable(newNullability: Boolean): AnnotatedType {
        return if (newNullability) delegate.makeNullable(newNullability) else this
    }

    override fun replaceAnnotations(newAttributes: Annotations): AnnotatedType {
        return NotNullType(delegate.replaceAnnotations(newAttributes), nullable)
    }

    /**
     * The stored flag, not the replacement's own nullability, decides the result's nullability.
     */
    override fun refine(replacement: UpperBound): TypeArgument {
        return TypeUtilsKt.makeNullable(replacement.unwrap(), nullable)
    }

    override fun hasTypeVariable(): Boolean {
        val type: UpperBound = delegate
        return type.getConstructor() is DefinitelyNotNullType ||
            type.getConstructor().getDeclaration() is TypeParameter
    }

    override fun toString(): String {
        return "$delegate & Any"
    }

    companion object {
        /**
         * An existing wrapper is returned unchanged. Otherwise the only candidates are types whose
         * constructor is DefinitelyNotNullType or declares a TypeParameter, captured types, and
         * intersection types; anything else yields null.
         */
        fun create(type: TypeArgument, nullable: Boolean): NotNullType? {
            val result: NotNullType?
            if (type is NotNullType) {
                result = type
            } else {
                val makesSense: Boolean
                if (type.getConstructor() is DefinitelyNotNullType || type
                        .getConstructor()
                        .getDeclaration() is TypeParameter || type is CapturedType || type is IntersectionType
                ) {
                    if (type is IntersectionType) {
                        makesSense = TypeUtils.isNotNullTypeParameter(type)
                    } else {
                        val declaration: ClassifierDescriptor? = type.getConstructor().getDeclaration()
                        val typeParameter = declaration as? TypeParameterDescriptorImpl
                        // A type parameter that is not reified always qualifies.
                        if (typeParameter != null && !typeParameter._isReified) {
                            makesSense = true
                        } else if (nullable && type.getConstructor().getDeclaration() is TypeParameter) {
                            makesSense = TypeUtils.isNotNullTypeParameter(type)
                        } else {
                            // In the remaining cases, the type qualifies only when its lower bound
                            // fails the subtype check against DEFAULT.
                            val typeCheckerContext =
                                TypeCheckerContextFactory.create(false, true, TypeSystemContext)
                            val lowerBoundIfFlexible =
                                CoroutineLauncher.lowerBoundIfFlexible(type)
                            makesSense = !isSubtypeByPolicy(
                                typeCheckerContext,
                                lowerBoundIfFlexible,
                                TypeCheckerContext.Companion.DEFAULT
                            )
                        }
                    }
                } else {
                    makesSense = false
                }
                if (makesSense) {
                    if (type is FlexibleType) {
                        type.lowerBound.getConstructor() == type.upperBound.getConstructor()
                    }
                    val lowerBoundIfFlexible =
                        CoroutineLauncher.lowerBoundIfFlexible(type)
                    // For a flexible type, the wrapper holds the non-nullable form of its lower
                    // bound.
                    result = NotNullType(lowerBoundIfFlexible.makeNullable(false), nullable)
                } else {
                    result = null
                }
            }
            return result
        }
    }
}
