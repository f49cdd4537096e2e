/*
 * Extends NamedItem2 with a read-only source of type AbstractReflectAnnotated.
 */
package unnamed

interface ValueProvider6 : NamedItem2 {
    val source: AbstractReflectAnnotated
}
