/*
 * Declares RideSource, a sealed interface extending Action2 with no members of its own.
 */
package unnamed

sealed interface RideSource : Action2 {

}
