package unnamed

object AsParentFunction {

    /**
     * Function reference, usable wherever a (Store) -> ParentStore is expected.
     */
    val asParentReference: (Store) -> ParentStore =
        Store::asParent
}
