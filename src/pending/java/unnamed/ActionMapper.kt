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
                    "${it.firstLetter} ${it.middle} ${it.lastLetters}",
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
