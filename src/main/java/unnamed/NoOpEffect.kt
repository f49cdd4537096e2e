package unnamed

/**
 * Member-less singleton implementing ExtendedSetMarker, ColorSpaceItem and Marker2 at once.
 */
public object NoOpEffect : ExtendedSetMarker, ColorSpaceItem, Marker2
