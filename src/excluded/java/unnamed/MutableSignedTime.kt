/*
 * Mutable, nullable rating settings that can be duplicated and turned into a SignedTime. A true
 * isEnabled negates every present value.
 */
package unnamed

class MutableSignedTime(
    override var isEnabled: Boolean?,
    override var minRating: Int?,
    override var maxRating: Int?,
    override var rating: Int?,
) : RatingSettings, Copyable<MutableSignedTime> {

    constructor() : this(
        isEnabled = null,
        minRating = null,
        maxRating = null,
        rating = null,
    )

    override fun duplicate() = MutableSignedTime(
        isEnabled = isEnabled,
        minRating = minRating,
        maxRating = maxRating,
        rating = rating,
    )

    fun toSignedTime(): SignedTime {
        // Example: isEnabled true, minRating 3 and rating null give -3 and null. A null or false
        // isEnabled keeps the signs.
        val sign = if (isEnabled == true) -1 else 1
        return signedTimeOf(
            minRating?.let { it * sign },
            maxRating?.let { it * sign },
            rating?.let { it * sign },
        )
    }

    override fun equals(other: Any?): Boolean =
        other is MutableSignedTime && isEnabled == other.isEnabled && minRating == other.minRating &&
            maxRating == other.maxRating && rating == other.rating

    /**
     * Sums the field hashes, so equal objects hash equally. A null field adds 0.
     */
    override fun hashCode(): Int =
        (isEnabled?.hashCode() ?: 0) + (minRating?.hashCode() ?: 0) + (maxRating?.hashCode() ?: 0) + (rating?.hashCode() ?: 0)

    /**
     * Prints the sign, then min:max:rating. For example, enabled with max 5, min 1 and rating null
     * gives "-1:5:??". A null isEnabled gives a leading space.
     */
    override fun toString() = "${isEnabled?.let { if (it) "-" else "+" } ?: " "}${minRating ?: "??"}:${maxRating ?: "??"}:${rating ?: "??"}"
}
