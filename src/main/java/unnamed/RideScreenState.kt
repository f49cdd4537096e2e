/*
 * Marker interface adding no members; its implementers also count as Action2.
 */
package unnamed

interface RideScreenState : Action2
