package unnamed

import android.content.Context

object DeferredFeedbackPrefsFactory : Function1<Context, DeferredFeedbackPrefs> {
    /**
     * Renaming the file would orphan data already stored.
     */
    override fun invoke(p1: Context): DeferredFeedbackPrefs =
        DeferredFeedbackPrefs(
            p1.getSharedPreferences("deferred_feedback", Context.MODE_PRIVATE)
        )
}
