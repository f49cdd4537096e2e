/*
 * Value holder for three optional strings, with equality and hashing over all three.
 */
package unnamed

class MeetingInfo(
    val board: String?,
    val call: String?,
    val star: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingInfo) return false

        if (board != other.board) return false
        if (call != other.call) return false
        if (star != other.star) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the hashes with factor 31, and a null field counts as 0.
        var result = board?.hashCode() ?: 0
        result = 31 * result + (call?.hashCode() ?: 0)
        result = 31 * result + (star?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MeetingInfoViewModel(board=$board, call=$call, star=$star)"
    }

}
