/*
 * Pairs a delegate type with attributes, and copyWithCall rewraps a new delegate while keeping the
 * same attributes.
 */
package unnamed

class AttributedCall(delegate: AnnotatedType, override val attributes: TypeAttributes) : DelegatingType(delegate) {
    override fun copyWithCall(delegate: AnnotatedType): RefinableDelegatingType = AttributedCall(delegate,
        attributes
    )
}
