/*
 * Wraps a single string so keys compare and hash by their value.
 */
package unnamed

data class OpaqueKey(val key: String)
