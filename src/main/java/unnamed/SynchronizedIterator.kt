/*
 * Forwards every iterator call to del inside synchronized(root), so each call shares one lock with
 * any other code that synchronizes on root.
 */
package unnamed

class SynchronizedIterator<E>(
    val root: Any,
    val del: MutableIterator<E>,
) : MutableIterator<E> {

    override fun hasNext(): Boolean {
        synchronized(root) {
            return del.hasNext()
        }
    }

    override fun next(): E {
        synchronized(root) {
            return del.next()
        }
    }

    override fun remove() {
        synchronized(root) {
            del.remove()
        }
    }
}
