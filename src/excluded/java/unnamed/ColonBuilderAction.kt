package unnamed

/**
 * Appends ':' first, then vH1.ZERO.
 */
val ColonBuilderAction: (X30.cOm6) -> Unit = { it ->
    it.Code(':')
    it.Code(vH1.ZERO)
}
