package unnamed

/** Removes the item at [index] from [owner]'s items and returns it. */
class RemoveItemAction(
    val owner: ItemStore<Any>,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val items = owner.items
        // removeAt throws IndexOutOfBoundsException unless index is within 0 until the list's
        // size.
        return items.removeAt(index)
    }
}
