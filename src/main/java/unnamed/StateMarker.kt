/*
 * Declares a public interface that extends Action and declares no members.
 */
package unnamed

interface StateMarker : Action
