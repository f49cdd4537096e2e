/*
 * Projection for a type parameter that always reports OUT variance and a nullable bound, returns
 * itself when refined, and computes its upper bound lazily.
 */
package unnamed

class TypeParameterType(
    @JvmField val typeParameter: TypeParameterInfo,
) : ProjectionBase() {
    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, while all readers see
     * the first stored value.
     */
    @JvmField
    val lazyUpperBound: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, LazyTypeInitializer(4, this))

    override fun getUpperBound(): UpperBound = lazyUpperBound.value as UpperBound

    override fun refineType(kotlinTypeRefiner: TypeRefinerBase): Projection {
        return this
    }

    override fun isNullableBound(): Boolean = true

    override val variance: TypeVariance
        get() = TypeVariance.OUT_VARIANCE
}
