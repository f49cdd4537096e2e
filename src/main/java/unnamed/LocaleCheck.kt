package unnamed

import java.util.Locale

/**
 * Locale check utility for determining if default locale differs from Russian.
 */
interface LocaleCheck {
    /**
     * The language is compared ignoring case, so both "ru" and "RU" count as Russian.
     */
    companion object {
        /**
         * Check that the default locale (language) is not Russian.
         *
         * @return <code>true</code> if the default locale is not Russian.
         */
        @JvmStatic
        fun isNotRussianLocale(): Boolean = !"RU".equals(Locale.getDefault().language, ignoreCase = true)
    }
}
