/*
 * Exposes FeedbackRecordStore construction as a one-argument function reference taking
 * DeferredFeedbackPrefs, with one shared instance in the companion.
 */
package unnamed

class SharedPreferencesFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
        : FunctionReferenceBase(arity, owner, name, signature, flags),
    (DeferredFeedbackPrefs) -> FeedbackRecordStore {

    /**
     * Each call builds a new store around the given prefs; nothing is cached.
     */
    override fun invoke(prefs: DeferredFeedbackPrefs): FeedbackRecordStore {
        return FeedbackRecordStore(prefs)
    }

    companion object {

        /**
         * Arity 1 matches the single invoke parameter.
         */
        val INSTANCE = SharedPreferencesFactory(
            1,
            FeedbackRecordStore::class.java,
            "<init>",
            "<init>(Landroid/content/SharedPreferences;Lkotlin/jvm/internal/DefaultConstructorMarker;)V",
            0
        )
    }
}
