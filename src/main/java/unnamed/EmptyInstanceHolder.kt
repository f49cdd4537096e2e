/*
 * Declares a singleton object with no members, so its single instance carries no state.
 */
package unnamed

object EmptyInstanceHolder
