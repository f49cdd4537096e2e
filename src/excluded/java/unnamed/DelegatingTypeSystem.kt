/*
 * A TypeSubstitution2 that adds no behavior of its own: each of its four overrides (emptiness,
 * annotations, top-level type at a position, type) returns the wrapped delegate's answer
 * unchanged.
 */
package unnamed

class DelegatingTypeSystem(private val delegate: TypeSubstitution2): TypeSubstitution2() {

    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun substituteAnnotations(annotations: AnnotationSet): AnnotationSet{return  delegate.substituteAnnotations(annotations)}
    override fun substituteTopLevelType(topLevelType: UpperBound,position: TypePosition): UpperBound? {
        return delegate.substituteTopLevelType(topLevelType,position)
    }

    override fun substituteType(type: UpperBound): TypeProjection? {
        return delegate.substituteType(type)
    }

}
