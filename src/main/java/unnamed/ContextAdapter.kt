/*
 * Takes the Context at index 0 and builds DeferredFeedbackPrefs through
 * DeferredFeedbackPrefsFactory, keeping no state between calls.
 */
package unnamed

import android.content.Context

class ContextAdapter : kotlin.jvm.functions.Function1<List<Any?>, DeferredFeedbackPrefs> {

    override fun invoke(p1: List<Any?>): DeferredFeedbackPrefs {
        val context = p1[0] as Context
        return DeferredFeedbackPrefsFactory.invoke(context)
    }

}
