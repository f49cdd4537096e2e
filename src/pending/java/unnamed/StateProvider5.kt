/*
 * Exposes a single read-only state of type ByteUtils2.
 */
package unnamed

interface StateProvider5 {
    val state: ByteUtils2
}
