/*
 * Abstract base for list items that passes the item id on to ListItem.
 */
package unnamed

abstract class BaseListItem<V : ItemBinding?>(id: Long) : ListItem<V>(id)
