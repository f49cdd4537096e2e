package unnamed

/**
 * A list cell view (implemented by ListCellView); it declares no members of its own.
 */
interface Cell
