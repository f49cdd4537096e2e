/*
 * Declares an interface that adds no members to UiTarget, so implementers are just UiTargets.
 */
package unnamed

interface ActionDispatcherHolder : UiTarget
