package unnamed

/**
 * Each object carries a fixed lowercase code in value; for example, Stop2 is stop_2.
 */
sealed class StopType : CodedValue {
    data object Pickup : StopType() { override val value: String = "pickup" }

    data object Stop1 : StopType() { override val value: String = "stop_1" }

    data object Stop2 : StopType() { override val value: String = "stop_2" }

    data object Stop3 : StopType() { override val value: String = "stop_3" }

    data object Stop4 : StopType() { override val value: String = "stop_4" }

    // The snapping mode's drop-off side (the first commit's SnappingMode/PointSearchingType.Dropoff, joined to
    // StopType): snapping points list it as "dropoff" (StopType3).
    data object Dropoff : StopType() { override val value: String = "dropoff" }
}
