/*
 * Marker interface that extends Action and adds no members.
 */
package unnamed

interface ActionMarker : Action
