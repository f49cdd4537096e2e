package unnamed

public object ActionMapper {
    /**
     * Input that doesn't parse as a plate is shown unchanged with no region.
     */
    public fun mapAction(action: String): PlateDisplay {
        val plate = LicensePlate.LicensePlateFactory.parse(action)?.let {
            // Only region plates are split into spaced parts and keep their region.
            when (it) {
                is LicensePlate.RegionPlate -> PlateDisplay(
                    "${it.firstLetter} ${it.digits} ${it.lastLetters}",
                    it.region
                )
                is LicensePlate.CompactPlate,
                is LicensePlate.HyphenatedPlate,
                is LicensePlate.DashedPlate -> PlateDisplay(
                    it.format(),
                    null
                )
            }
        } ?: PlateDisplay(
            action,
            null
        )

        return plate
    }
}

// Written from its callers: ActionMapper.mapAction (a plate's display number and, for a region plate, its region)
// and RideDetailsStateMapper (a past ride's vehicle label shows the plate as text).
/** A licence plate as shown: its number, and its region when it has one. */
data class PlateDisplay(val number: String, val region: String?) {
    /** The number, then the region after a space when there is one ("A 123 BC 77"). */
    override fun toString(): String = if (region != null) "$number $region" else number
}
