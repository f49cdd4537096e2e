package unnamed

import java.time.ZoneId

/**
 * A time zone with a fixed UTC offset.
 */
@Serializable(with = ZonedOffsetSerializer::class)
class ZonedOffset(
    @JvmField val offset: ZoneOffsetValue,
    zoneId: ZoneId,
) : ZoneTimeSource(zoneId) {
    /**
     * Uses the zone id of [offset].
     */
    constructor(offset: ZoneOffsetValue) : this(offset, offset.zoneOffset)

    companion object {
        // Returns the same serializer named in the class annotation.
        fun serializer(): KSerializer<ZonedOffset> = ZonedOffsetSerializer
    }
}
