// Written from its callers: OrderStatusUtils.getDriverName (and RideDetailsStateMapper through it).
package unnamed

/**
 * Spells a Cyrillic name in Latin letters. The letter table is the first commit's, held by the
 * pending Transliterator (case 4): 33 lowercase letters, two of which drop out. A capital keeps its
 * capital on the first Latin letter; any other character stays as it is.
 */
class LetterTransliterator {
    private val letters: Map<Char, String> = mapOf(
        '\u0430' to "a", '\u0431' to "b", '\u0432' to "v", '\u0433' to "g", '\u0434' to "d", '\u0435' to "e",
        '\u0451' to "yo", '\u0436' to "zh", '\u0437' to "z", '\u0438' to "i", '\u0439' to "y", '\u043a' to "k",
        '\u043b' to "l", '\u043c' to "m", '\u043d' to "n", '\u043e' to "o", '\u043f' to "p", '\u0440' to "r",
        '\u0441' to "s", '\u0442' to "t", '\u0443' to "u", '\u0444' to "f", '\u0445' to "h", '\u0446' to "ts",
        '\u0447' to "ch", '\u0448' to "sh", '\u0449' to "sch", '\u044a' to "", '\u044b' to "y", '\u044c' to "",
        '\u044d' to "e", '\u044e' to "yu", '\u044f' to "ya",
    )

    fun transliterate(text: String): String = buildString {
        for (c in text) {
            val latin = letters[c.lowercaseChar()]
            when {
                latin == null -> append(c)
                c.isUpperCase() -> append(latin.replaceFirstChar { it.uppercaseChar() })
                else -> append(latin)
            }
        }
    }
}
