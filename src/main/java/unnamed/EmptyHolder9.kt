/*
 * Declares a singleton object with no members, usable only by identity.
 */
package unnamed

object EmptyHolder9
