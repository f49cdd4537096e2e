/*
 * Pairs a list of items with a key handed to PropertyValuesHolder2.
 */
package unnamed

import java.util.ArrayList

class ItemListResult(
    val items: ArrayList<ListItem>,
    key: String,
) : PropertyValuesHolder2<List<ListItem>>(key)
