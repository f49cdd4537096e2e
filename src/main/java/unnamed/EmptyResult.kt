/*
 * Declares an Action with no state or members of its own.
 */
package unnamed

class EmptyResult : Action
