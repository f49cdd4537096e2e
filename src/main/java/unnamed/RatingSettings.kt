/*
 * Gets and sets nullable minimum, current and maximum rating values and a nullable enabled flag.
 */
package unnamed

public interface RatingSettings {
    public fun getMinRating(): Int?

    public fun getRating(): Int?

    public fun getMaxRating(): Int?

    public fun isEnabled(): Boolean?

    public fun setEnabled(enabled: Boolean?)

    public fun setMinRating(minRating: Int?)

    public fun setRating(rating: Int?)

    public fun setMaxRating(maxRating: Int?)
}
