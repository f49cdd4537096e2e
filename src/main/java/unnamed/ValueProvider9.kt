/*
 * Exposes one untyped value that may be null.
 */
package unnamed

internal interface ValueProvider9 {

    val value: Any?
}
