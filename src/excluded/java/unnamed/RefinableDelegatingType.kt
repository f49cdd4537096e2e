/*
 * Type wrapper that forwards its constructor, arguments, scope, nullability and annotations to a
 * delegate. Subclasses supply replaceDelegate, so refinement yields a new wrapper around the
 * refined delegate.
 */
package unnamed

abstract class RefinableDelegatingType : AnnotatedType() {
    abstract val delegate: AnnotatedType

    abstract fun replaceDelegate(delegate: AnnotatedType): RefinableDelegatingType

    // Refines the delegate and wraps the result in a new instance of this type.
    open fun refine(kotlinTypeRefiner: TypeRefinerBase): AnnotatedType {
        return replaceDelegate(kotlinTypeRefiner.refineType(delegate) as AnnotatedType)
    }

    final override val constructor: TypeConstructor get() = delegate.constructor

    final override val arguments: List<MapOptionsProvider> get() = delegate.arguments

    /**
     * Nullability and annotations stay overridable, while constructor, arguments and scope are
     * final.
     */
    override val isMarkedNullable: Boolean get() = delegate.isMarkedNullable

    final override val memberScope: ResolutionScope get() = delegate.memberScope

    override val annotations: TypeAnnotations get() = delegate.annotations

    /**
     * Both refinement hooks route through refine, so overriding refine changes both.
     */
    override fun refineTypeArgument(kotlinTypeRefiner: TypeRefinerBase): TypeArgument = refine(kotlinTypeRefiner)

    override fun refineUpperBound(kotlinTypeRefiner: TypeRefinerBase): UpperBound = refine(kotlinTypeRefiner)
}
