/*
 * Supertype transform that takes each type's lower bound, substitutes it with invariant variance,
 * and requires the substituted result to convert to a simple type, throwing otherwise.
 */
package unnamed

class TypeProjectionSubstitutor(
    private val typeContext: TypeSystemContext,
    private val projector: TypeSubstitutor,
) : TypeCheckerContext.SupertypesPolicy.CustomTransform() {

    override fun projectType(state: TypeCheckerContext, type: TypeMarker): SimpleTypeMarker {
        return typeContext.asSimpleType(
            projector.substitute(
                typeContext.lowerBound(type),
                Variance.INVARIANT
            )
        )!!
    }
}
