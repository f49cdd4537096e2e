/*
 * Marker interface: an Action subtype that declares no members of its own.
 */
package unnamed

interface ScreenAction2 : Action
