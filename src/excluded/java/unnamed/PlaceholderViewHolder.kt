/*
 * An ItemNode created without arguments and with its parent explicitly null.
 */
package unnamed

class PlaceholderViewHolder protected constructor() : ItemNode(null as ItemNodeParent?)
