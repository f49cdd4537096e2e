/*
 * Contract for any holder of a nullable, writable text value.
 */
package unnamed

interface NamedSource {
    var text: String?
}
