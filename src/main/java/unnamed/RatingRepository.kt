package unnamed

/**
 * The ride ratings, over their storage.
 * Written from its callers (AppModule.define; RatingReducer loads and saves the ratings not yet sent): no file of the
 * first commit holds it.
 */
class RatingRepository(private val ratingStorage: RatingStorage) {
    fun load(): List<FeedbackRecord> = ratingStorage.loadRecords()

    fun save(newValue: List<FeedbackRecord>) = ratingStorage.saveRecords(ArrayList(newValue))
}
