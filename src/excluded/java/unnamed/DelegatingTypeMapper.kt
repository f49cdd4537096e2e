/*
 * Wraps another TypeSubstitution and forwards every call to it, except that nullability comes from
 * the constructor flag. Substituted types are also tagged with the source type's type-parameter
 * descriptor.
 */
package unnamed

/** 类型映射委托 */
class DelegatingTypeMapper(
    val delegate: TypeSubstitution,
    val nullable: Boolean
) : TypeSubstitution() {
    override fun isEmpty() = delegate.isEmpty()
    override fun allowsCapturedTypes() = delegate.allowsCapturedTypes()
    override fun isNullable() = nullable

    override fun substituteTopLevelType(topLevelType: UpperBound, position: TypePosition): UpperBound? =
        delegate.substituteTopLevelType(topLevelType, position)

    override fun substituteAnnotations(annotations: AnnotationSet): AnnotationSet =
        delegate.substituteAnnotations(annotations)

    /**
     * The safe cast gives null when the type's constructor is not declared by a type parameter,
     * and a null delegate result skips the tagging entirely.
     */
    override fun substituteType(type: UpperBound): TypeProjection? = delegate.substituteType(type)?.withTypeParameter((type.constructor.declarationDescriptor as? TypeParameterDescriptor))
}
