/*
 * Wraps an annotated type so that it reports itself as a type parameter that is never marked
 * nullable. Annotation and delegate replacements re-wrap the result, so the wrapper survives them.
 * Asking for a nullable version drops the wrapper and returns the delegate made nullable.
 * substitutionResult makes a replacement non-null, re-wrapping each part that is itself a type
 * parameter.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

class DelegatingSimpleType(@JvmField val delegate: AnnotatedType) : RefinableDelegatingType(), FlexibleTypeMarker {

    override fun isMarkedNullable(): Boolean = false
    override fun withAnnotations(newAttributes: Annotations): TypeArgument = DelegatingSimpleType(delegate.replaceAnnotations(newAttributes))
    override fun makeNullable(nullable: Boolean): AnnotatedType = if (nullable) delegate.makeNullable(true) else this
    override fun replaceAnnotations(newAttributes: Annotations): AnnotatedType = DelegatingSimpleType(delegate.replaceAnnotations(newAttributes))
    override fun getDelegate(): AnnotatedType = delegate
    override fun replaceDelegate(newDelegate: AnnotatedType): RefinableDelegatingType = DelegatingSimpleType(newDelegate)
    override fun isTypeParameter(): Boolean = true

    override fun substitutionResult(replacement: UpperBound): TypeArgument {
        val unwrapped = replacement.unwrap()
        return when {
            // A type that is neither a type parameter nor marked nullable already fits, so it
            // passes through unwrapped.
            !TypeUtils.isTypeParameterType(unwrapped) && !TypeUtils.isMarkedNullableType(unwrapped) -> unwrapped
            unwrapped is AnnotatedType -> {
                val notNullType = unwrapped.makeNullable(false)
                if (TypeUtils.isTypeParameterType(unwrapped)) DelegatingSimpleType(notNullType) else notNullType
            }
            unwrapped is FlexibleType -> {
                val lowerNotNull = unwrapped.lowerBound.makeNullable(false)
                val lower = if (TypeUtils.isTypeParameterType(unwrapped.lowerBound)) DelegatingSimpleType(lowerNotNull) else lowerNotNull
                val upperNotNull = unwrapped.upperBound.makeNullable(false)
                val upper = if (TypeUtils.isTypeParameterType(unwrapped.upperBound)) DelegatingSimpleType(upperNotNull) else upperNotNull
                // For flexible types each bound is made non-null separately, and the original
                // enhancement is carried onto the rebuilt flexible type.
                TypeEnhancementUtils.wrapEnhancement(FlexibleTypes.create(lower, upper), TypeEnhancementUtils.getEnhancement(unwrapped))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
