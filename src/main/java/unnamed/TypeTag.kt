/*
 * Carries only a type parameter P, with no state or members.
 */
package unnamed

class TypeTag<P>
