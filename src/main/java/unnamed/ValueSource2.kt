/*
 * An interface extending Action2 that adds no members of its own.
 */
package unnamed

interface ValueSource2 : Action2
