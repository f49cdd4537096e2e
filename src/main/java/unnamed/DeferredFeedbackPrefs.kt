/*
 * SharedPreferences delegating all calls to prefs, with data-class equality on prefs.
 */
package unnamed

import android.content.SharedPreferences

data class DeferredFeedbackPrefs(val prefs: SharedPreferences) : SharedPreferences by prefs
