/*
 * An EntryModel.Item carrying a label, an index and a count.
 */
package unnamed

class ItemSpec (
    val label: String,
    val index: Int,
    val count: Int
): EntryModel.Item()
