/*
 * An Action2 subtype for UI actions that declares no members of its own.
 */
package unnamed

interface UiAction2 : Action2
