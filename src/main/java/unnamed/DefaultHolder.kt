/*
 * A stateless singleton object with no members of its own.
 */
package unnamed

object DefaultHolder
