/*
 * Marker interface for order actions, with no members beyond Tagged.
 */
package unnamed

interface OrderActionMarker : Tagged
