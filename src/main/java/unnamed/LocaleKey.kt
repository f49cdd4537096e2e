/*
 * Key over a Locale whose equality, hash and string form all use its language tag.
 */
package unnamed

import java.util.Locale

internal class LocaleKey(val locale: Locale) {

    /**
     * Distinct Locale objects with the same tag are equal.
     */
    override fun equals(other: Any?) = other != null
            && other is LocaleKey
            && (this === other || locale.toLanguageTag() == other.locale.toLanguageTag())

    override fun hashCode() = locale.toLanguageTag().hashCode()

    override fun toString() = locale.toLanguageTag()
}
