package unnamed

/** Marker of values that carry no data of their own (root of Action). */
interface EmptyMarker8
