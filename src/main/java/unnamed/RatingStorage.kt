package unnamed

/**
 * Keeps the ride ratings in the key-value database.
 * Written from its callers (AppModule.define, RatingRepository): no file of the first commit holds it. The records are
 * kept as the first commit's FeedbackRecordStore keeps them, in the "deferred_feedback" preferences
 * (DeferredFeedbackPrefsFactory) of the database's context (a guess: no file ties the two).
 */
class RatingStorage(private val keyValueDatabase: KeyValueDatabase) :
    FeedbackRecordsStorage by FeedbackRecordStore(DeferredFeedbackPrefsFactory(keyValueDatabase.context))
