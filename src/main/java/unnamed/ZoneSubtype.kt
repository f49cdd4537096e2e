package unnamed

/**
 * A zone's subtype as the app knows it, read from the raw `subtype` string of the zone's JSON. Written from its
 * callers (Zone), which only build it from the raw value and keep it beside that value.
 */
data class ZoneSubtype(val rawValue: String) {
    companion object {
        fun fromRawValue(rawValue: String): ZoneSubtype = ZoneSubtype(rawValue)
    }
}
