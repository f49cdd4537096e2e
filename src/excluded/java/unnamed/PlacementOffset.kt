/*
 * Plain holder pairing a LayoutInfo2 with a packed Long. It uses default identity-based equality.
 */
package unnamed

class PlacementOffset(val layoutInfo: LayoutInfo2, val packedValue: Long)
