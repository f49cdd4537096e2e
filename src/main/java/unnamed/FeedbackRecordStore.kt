/*
 * Persists feedback records in SharedPreferences as a string set under one key, each record
 * serialized by Formats.converter.
 */
package unnamed

import android.content.SharedPreferences

class FeedbackRecordStore(private val preferences: SharedPreferences) : FeedbackRecordsStorage {
    
    override fun loadRecords(): List<FeedbackRecord> {
        return preferences.getStringSet(key, emptySet())
            ?.map { Formats.converter.decodeFromString(FeedbackRecord.serializer(), it) }
            ?: emptyList()
    }

    /**
     * Records that encode to identical strings collapse into one entry because they are stored as
     * a set.
     */
    override fun saveRecords(feedback: ArrayList<FeedbackRecord>) {
        with(preferences.edit()) {
            putStringSet(key, feedback.map { Formats.converter.encodeToString(FeedbackRecord.serializer(), it) }.toSet())
            apply()
        }
    }

    companion object {
        private const val key = "feedback_records"
    }
}
