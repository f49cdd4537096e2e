/*
 * Single-method interface that returns a TypeDescriptor as the implementer's output.
 */
package unnamed

interface OutputProvider {
    fun getOutput(): TypeDescriptor
}
