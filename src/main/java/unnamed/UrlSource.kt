/*
 * Declares a single operation that renders the implementing value as a URL string.
 */
package unnamed

interface UrlSource {
  fun toUrlString(): String
}
