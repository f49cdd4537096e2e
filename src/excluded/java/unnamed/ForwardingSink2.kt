/*
 * A base sink that forwards V0 writes, flush, close and timeout to the wrapped delegate, so
 * subclasses override only what they change; toString shows the subclass name and the delegate.
 */
package unnamed

import java.io.IOException

abstract class ForwardingSink2 constructor(
    @get:JvmName("delegate") val delegate: bt2
) : bt2 {

    @Throws(IOException::class)
    override fun V0(source: hx, byteCount: Long) {
        source.let { delegate.V0(it, byteCount) }
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    final override fun timeout(): NM2 = delegate.timeout()

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    final override fun toString(): String = "${this::class.java.simpleName}($delegate)"

}
