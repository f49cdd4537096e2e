/*
 * Models the states of a support bottom sheet. The ShareKey state holds an id, a transfer status,
 * the endpoints, optional key bytes, a track and a date. A generated equals would compare the
 * ByteArray by reference, so ShareKey writes equality, hashing and printing by hand.
 */
package unnamed

import java.time.OffsetDateTime

sealed interface SupportBottomSheetState {

    data class ShareKey(
        val id: String,
        val status: TransferState,
        val pickup: GeoPoint?,
        val dropoff: GeoPoint?,
        val key: ByteArray?,
        val track: List<GeoPoint>?,
        val date: OffsetDateTime?
    ) : SupportBottomSheetState {
        /**
         * Computed once at construction, and because key is a val it can never fall out of step
         * with the key.
         */
        val keyUnavailable: Boolean = key == null

        // The key bytes and the date are left out of equality; only the key's presence counts
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ShareKey
            if (id != other.id) return false
            if (status != other.status) return false
            if (pickup != other.pickup) return false
            if (dropoff != other.dropoff) return false
            if (track != other.track) return false
            return keyUnavailable == other.keyUnavailable
        }

        /**
         * Hashes exactly the fields that equals compares, so two ShareKeys that differ only in key
         * bytes or date are equal and have the same hash code.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + (pickup?.hashCode() ?: 0)
            result = 31 * result + (dropoff?.hashCode() ?: 0)
            result = 31 * result + (track?.hashCode() ?: 0)
            result = 31 * result + keyUnavailable.hashCode()
            return result
        }

        /**
         * contentToString prints the key's bytes, or "null" when there is no key, and the date is
         * printed even though equality ignores it.
         */
        override fun toString(): String =
            "ShareKey(id=$id, status=$status, pickup=$pickup, dropoff=$dropoff, key=${key.contentToString()}, track=$track, date=$date)"
    }
}
