// Written from its callers: Place.Site.toSearchItem (SearchUtils) and QuoteSearch (which names it
// TextNormalizer).
package unnamed

import android.icu.text.Normalizer2

/** Brings texts to the form the address search compares them in. */
object StringUtils {
    /** Canonical decomposition: an accented letter becomes its base letter and its accent marks. */
    val normalizer: Normalizer2 = Normalizer2.getNFDInstance()

    /** The text decomposed, without its accent marks, in lower case ("Café" gives "cafe"). */
    fun normalize(text: String): String =
        normalizer.normalize(text).filterNot { Character.getType(it) == Character.NON_SPACING_MARK.toInt() }.lowercase()
}
