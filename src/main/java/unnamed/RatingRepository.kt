package unnamed

/**
 * The ride ratings, over their storage.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class RatingRepository(private val ratingStorage: RatingStorage)
