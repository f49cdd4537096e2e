/*
 * Contract for elements that expose their name as a Key2.
 */
package unnamed

interface NamedElement {
    fun getName(): Key2
}
