/*
 * Wraps a projection as a type constructor that has no declaration descriptor and no parameters
 * and is not denotable, with built-ins taken from the module of the projection's fallback state.
 * Its supertypes come from the projection's fallback state when the projection state is
 * OUT_VARIANCE, and from the built-ins' any type otherwise.
 */
package unnamed

class CapturedTypeConstructor(override val projection: MapOptionsProvider) : TypeConstructor {

    var supertypeCache: SupertypeCache? = null

    init {
        // The projection kind is read here but its value is not used.
        projection.state
    }

    override val declarationDescriptor: ResultHolder2?
        get() = null

    override val isDenotable: Boolean
        get() = false

    override val builtIns: BuiltIns2
        get() = projection.fallbackState.getModule().getBuiltIns()

    override fun getParameters(): List<ResolvedParameter> {
        return emptyList()
    }

    override val supertypes: MutableCollection<UpperBound?>
        get() {
            // Both branches are force-unwrapped below, so a null fallback state or a null any type
            // throws NullPointerException here.
            val l = if (projection.state == Variance.OUT_VARIANCE)
                projection.fallbackState
            else
                builtIns.anyType()
            @Suppress("UNCHECKED_CAST")
            return ErrorReporter.singleton(l!!) as MutableCollection<UpperBound?>
        }

    override fun toString(): String {
        return "CapturedTypeConstructor(" + projection + ")"
    }
}
