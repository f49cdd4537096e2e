/*
 * Copies the current language tags into an EditorInfo's hint locales, setting them to null when
 * the tags equal Empty.
 */
package unnamed

import android.os.LocaleList
import android.view.inputmethod.EditorInfo

internal object EditorLocaleHints {
    fun applyHintLocales(outAttrs: EditorInfo, curLanguageTags: CurrentConstraints) {
        outAttrs.hintLocales = if (curLanguageTags == CurrentConstraints.Empty) {
            null
        } else {
            LocaleList(*curLanguageTags.map { it.locale }.toTypedArray())
        }
    }
}
