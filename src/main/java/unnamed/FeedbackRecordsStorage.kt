package unnamed

/**
 * Where the ratings not yet sent are kept between launches. Written from its implementer,
 * [FeedbackRecordStore].
 */
interface FeedbackRecordsStorage {
    fun loadRecords(): List<FeedbackRecord>

    fun saveRecords(feedback: ArrayList<FeedbackRecord>)
}
