/*
 * Declares an internal subtype of Action that adds no members.
 */
package unnamed

internal interface ActionMarker2 : Action
