/*
 * Extends NamedItem2 with a nullable value of any type.
 */
package unnamed

interface ValueProvider10 : NamedItem2 {
    val value: Any?
}
