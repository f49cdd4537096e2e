/*
 * Wraps a removed LinkedListNode and prints it as Removed[item].
 */
package unnamed

class RemovedItem(@JvmField val item: LinkedListNode) {

    override fun toString(): String {
        return "Removed[" + this.item + "]"
    }
}
