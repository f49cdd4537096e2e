package unnamed

/**
 * A zone's type as the app knows it, read from the raw `type` string of the zone's JSON. Written from its
 * callers (Zone), which only build it from the raw value and keep it beside that value.
 */
data class ZoneType(val rawValue: String) {
    companion object {
        fun fromRawValue(rawValue: String): ZoneType = ZoneType(rawValue)
    }
}
