/*
 * A sealed marker under Action2, so every subtype has to be declared in this package and module.
 */
package unnamed

sealed interface UserAction : Action2
