/*
 * Wraps a URL string in a value type with data-class equality, hashing and copy.
 */
package unnamed

data class UrlAnnotation(val url: String)
