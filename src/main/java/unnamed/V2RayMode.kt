package unnamed

import kotlinx.serialization.Serializable

/**
 * The V2Ray proxy mode the remote config or a push message sets (decoded from its name) and
 * AppPreferences stores. Written from those callers; the first entry is the default.
 */
@Serializable
enum class V2RayMode {
    OFF,
    ON,
}
