package unnamed

object AsParentFunction {

    /**
     * Function reference, usable wherever a (Store) -> ParentFactory is expected.
     */
    val asParentReference: (Store<*, *>) -> ParentFactory =
        ReduxStore<*, *>::asParent
}
