/*
 * Session and cache settings; every field is nullable, so each may be absent.
 */
package unnamed

internal data class SessionConfigs(
    val sessionEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionRestartTimeout: Int?,
    val cacheDuration:Int?,
    val cacheUpdatedTime:Long?
)
