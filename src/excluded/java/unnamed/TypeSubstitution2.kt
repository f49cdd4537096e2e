package unnamed

/**
 * Maps types to the projections that replace them.
 */
abstract class TypeSubstitution2 {
    /**
     * A substitution for a type to substitute its leaves.
     */
    abstract fun substituteType(type: UpperBound): TypeProjection?

    /**
     * Maps the top-level type resulting from the substitution.
     */
    open fun substituteTopLevelType(topLevelType: UpperBound, position: Variance): UpperBound = topLevelType

    /**
     * Defaults to false; subclasses override this to permit captured types.
     */
    open fun allowsCapturedTypes(): Boolean = false

    /**
     * Defaults to false for every subclass that does not override it.
     */
    open fun isTrivial(): Boolean = false

    /** Returns `true` if this substitution is an empty substitution. */
    open fun isEmpty(): Boolean = this is EmptyTypeSubstitution

    open fun substituteAnnotations(annotations: AnnotationSet) = annotations

    /**
     * A substitution that does nothing.
     */
    private object EmptyTypeSubstitution : TypeSubstitution2() {
        /**
         * Returning null for every type means nothing is ever replaced.
         */
        override fun substituteType(type: UpperBound): TypeProjection? = null
        override fun toString(): String = "Empty TypeSubstitution"
    }

    /**
     * The getter always returns the same shared singleton.
     */
    companion object {
        /** Returns an empty substitution that returns `null` for any given type. */
        val EMPTY: TypeSubstitution2 get() = EmptyTypeSubstitution
    }
}
