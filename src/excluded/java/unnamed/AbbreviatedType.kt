/*
 * Wraps a delegate type together with its abbreviation, and every operation returns a new
 * AbbreviatedType instead of changing this one. Nullability changes apply to both parts.
 * Annotation changes apply only to the delegate. Refinement runs both parts through the given
 * refiner.
 */
package unnamed

class AbbreviatedType(delegate: AnnotatedType, abbreviation: AnnotatedType) : RefinableDelegatingType() {
    val abbreviation: AnnotatedType

    override val delegate: AnnotatedType

    override fun makeNullable(newNullability: Boolean): AnnotatedType {
        return withNullability(newNullability)
    }

    override fun replaceAnnotations(newAttributes: TypeAttributes): AnnotatedType {
        // Only the delegate takes the new attributes, and the abbreviation is carried over
        // unchanged.
        return AbbreviatedType(delegate.replaceAnnotations(newAttributes), abbreviation)
    }

    override fun refine(kotlinTypeRefiner: TypeRefiner): AnnotatedType {
        return refineWith(kotlinTypeRefiner)
    }

    override fun replaceDelegate(delegate: AnnotatedType): RefinableDelegatingType {
        return AbbreviatedType(delegate, abbreviation)
    }

    override fun refineUnwrapped(kotlinTypeRefiner: TypeRefiner): TypeArgument {
        return refineWith(kotlinTypeRefiner)
    }

    override fun withNullability(newNullability: Boolean): AbbreviatedType {
        // Both parts get the same nullability, so the delegate and the abbreviation cannot drift
        // apart.
        return AbbreviatedType(delegate.makeNullable(newNullability), abbreviation.makeNullable(newNullability))
    }

    override fun refineWith(kotlinTypeRefiner: TypeRefiner): AbbreviatedType {
        // The refiner's result is cast back, so a refiner that returns anything other than an
        // AnnotatedType fails here with a ClassCastException.
        return AbbreviatedType(
            kotlinTypeRefiner.refineType(delegate) as AnnotatedType,
            kotlinTypeRefiner.refineType(abbreviation) as AnnotatedType,
        )
    }

    init {
        this.delegate = delegate
        this.abbreviation = abbreviation
    }
}
