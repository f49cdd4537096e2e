/*
 * Casts list item 0 to DeferredFeedbackPrefs and hands it to the held constructor reference,
 * returning its FeedbackRecordStore.
 */
package unnamed

class DeferredFeedbackPrefsMapper(private val ctor: SharedPreferencesFactory)
    : Function1<List<Any?>, FeedbackRecordStore> {

    override fun invoke(args: List<Any?>): FeedbackRecordStore {
        return ctor(args[0] as DeferredFeedbackPrefs)
    }
}
