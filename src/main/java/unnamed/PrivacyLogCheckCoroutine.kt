/*
 * Screens a log text for sensitive data, first by key prefixes and then, only if none flagged, by
 * whole-text patterns. A hit is logged as an error. With maskFound set the callback gets a fixed
 * message instead of the text; otherwise it gets the text unchanged.
 */
package unnamed

import android.util.Log

import com.ixratia.commons.logging.privacy.PrivacyLogException

class PrivacyLogCheckCoroutine(
    private val text: String,
    private val maskFound: Boolean,
    private val callback: (String) -> Unit
) {
    fun run() {
        var foundIssue: PrivacyLogException? = null

        // Only the first prefix present in the text is checked
        for (prefix in SensitiveDataPatterns.sensitiveKeys) {
            // The prefix is found ignoring case, but the ignored-value and error-message checks on
            // the tail are case-sensitive. An empty tail, an ignored value or an error message
            // ends the search with no issue.
            val idx = text.indexOf(prefix, ignoreCase = true)
            if (idx == -1) continue
            val tail = text.substring(idx + prefix.length)
            if (tail.isEmpty()) break
            val shouldIgnore = SensitiveDataPatterns.ignoredValues.any { tail.contains(it) }
            if (shouldIgnore) break
            val isError = SensitiveDataPatterns.errorMessages.any { tail.contains(it) }
            if (isError) break
            foundIssue = PrivacyLogException(
                if (maskFound) "privacy data found" else text,
                prefix
            )
            break
        }

        if (foundIssue == null) {
            for ((detail, pattern) in SensitiveDataPatterns.validationPatterns) {
                // matches requires the entire text to fit the pattern, not just part of it.
                if (pattern.matches(text)) {
                    foundIssue = PrivacyLogException(
                        if (maskFound) "privacy data found" else text,
                        detail
                    )
                    break
                }
            }
        }

        foundIssue?.let { Log.e("PrivacyLogFilter", "privacy data found", it) }

        callback(if (foundIssue != null && maskFound) "privacy data found" else text)
    }
}
