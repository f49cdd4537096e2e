package unnamed

import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * The default locale, or US when the default one is written right to left, so that formatted
 * dates and numbers sent to the server keep Western digits.
 */
val nonRtlLocale: Locale
    get() {
        val locale = Locale.getDefault()
        return if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) Locale.US else locale
    }
