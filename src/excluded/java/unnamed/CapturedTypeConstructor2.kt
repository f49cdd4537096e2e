/*
 * Type constructor whose upper bound is the built-ins' any type, reported as denotable with out
 * variance; refining it returns the same instance.
 */
package unnamed

class CapturedTypeConstructor2 (kotlinBuiltIns: BuiltIns) : TypeConstructorBase() {
    val anyType = kotlinBuiltIns.anyType

    override val upperBound: UpperBound
        get() = this.anyType

    override val isDenotable: Boolean
        get() = true

    override val projectionKind: Variance
        get() = Variance.OUT_VARIANCE

    override fun refine(kotlinTypeRefiner: TypeRefinerBase): MapOptionsProvider {
        return this
    }

}
