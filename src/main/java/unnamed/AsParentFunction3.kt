package unnamed

object AsParentFunction3 : java.io.Serializable {
    /**
     * A function reference kept as a value, so callers share one reference to asParent.
     */
    val AS_PARENT_REF = ReduxStore<*, *>::asParent

    /** FunctionAdapter5's case 1 calls the held reference on a store (the object holds it, the call is written). */
    operator fun invoke(store: Store<*, *>): ParentFactory = AS_PARENT_REF(store)
}
