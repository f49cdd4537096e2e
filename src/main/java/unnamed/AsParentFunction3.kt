package unnamed

object AsParentFunction3 {
    /**
     * A function reference kept as a value, so callers share one reference to asParent.
     */
    val AS_PARENT_REF = ReduxStore<*, *>::asParent
}
