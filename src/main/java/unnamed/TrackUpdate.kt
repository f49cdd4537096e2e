/*
 * Sealed UserAction updates: two object cases, an error status, an optional list of received
 * points, and single recorded points.
 */
package unnamed

import java.time.OffsetDateTime

sealed class TrackUpdate : UserAction {
    data object Success : TrackUpdate()
    data object ShareKey : TrackUpdate(), FormatMarker

    data class SetStatus(val status: TransferState.Error) : TrackUpdate()

    data class TrackReceiveComplete(val track: List<GeoPoint>?) : TrackUpdate()

    /**
     * A plain class, so two records compare by identity and their payload bytes are never
     * compared.
     */
    class TrackRecord(
        val track: GeoPoint,
        val previous: GeoPoint?,
        val recordedAt: OffsetDateTime,
        val payload: ByteArray,
    ) : TrackUpdate()
}
