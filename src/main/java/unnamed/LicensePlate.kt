/*
 * Parses a raw plate string into one of four LicensePlate shapes, each of which rebuilds its parts
 * into a display string via format. parse tries a length 8–9 form, then two 7-character forms,
 * then an anchored hyphen regex, and returns the first match or null. No string can match two
 * shapes: the two 7-character forms need a letter and a digit respectively at index 4, and only
 * the regex form allows a hyphen. The order of the checks therefore never changes the result.
 */
package unnamed

sealed interface LicensePlate {
    fun format(): String

    object LicensePlateFactory {

        /**
         * Parsing possible license plates here
         */
        fun parse(licensePlate: String): LicensePlate? {
            // Russian pattern: a letter, three digits, two letters and the region digits
            if (licensePlate.length in 8..9) {
                // For example, "A123BC77" gives region "77", and a 9-character input gives a
                // 3-digit region. isLetter and isDigit accept any Unicode letter or digit, and no
                // case is normalised.
                val firstRusLetter = licensePlate[0]
                if (firstRusLetter.isLetter()) {
                    val digits = licensePlate.slice(1..3)
                    if (digits.all { it.isDigit() }) {
                        val rusLetters = licensePlate.slice(4..5)
                        if (rusLetters.all { it.isLetter() }) {
                            val region = licensePlate.slice(6..licensePlate.lastIndex)
                            if (region.all { it.isDigit() }) {
                                return RegionPlate(firstLetter = "$firstRusLetter", digits = digits, lastLetters = rusLetters, region = region)
                            }
                        }
                    }
                }
            }

            // British pattern: two letters, two digits, three letters
            if (licensePlate.length == 7) {
                // For example, "AB12CDE" becomes a CompactPlate that formats as "AB12 CDE".
                val firstRusLetter = licensePlate.slice(0..1)
                if (firstRusLetter.all { it.isLetter() }) {
                    val digits = licensePlate.slice(2..3)
                    if (digits.all { it.isDigit() }) {
                        val rusLetters = licensePlate.slice(4..6)
                        if (rusLetters.all { it.isLetter() }) {
                            return CompactPlate(
                                firstLetters = firstRusLetter,
                                digits = digits,
                                lastLetters = rusLetters
                            )
                        }
                    }
                }
            }

            // French pattern: two letters, three digits, two letters
            if (licensePlate.length == 7) {
                // "AB123CD" fails the check above at "3CD" and passes here, formatting as
                // "AB-123-CD".
                val firstRusLetter = licensePlate.slice(0..1)
                if (firstRusLetter.all { it.isLetter() }) {
                    val digits = licensePlate.slice(2..4)
                    if (digits.all { it.isDigit() }) {
                        val rusLetters = licensePlate.slice(5..6)
                        if (rusLetters.all { it.isLetter() }) {
                            return DashedPlate(
                                firstLetters = firstRusLetter,
                                digits = digits,
                                lastLetters = rusLetters
                            )
                        }
                    }
                }
            }

            // German pattern, e.g. "AB-CD1234"
            HyphenatedPlate.PATTERN.find(licensePlate)?.let { match ->
                return HyphenatedPlate(
                    firstLetters = match.groupValues[1],
                    midLetters = match.groupValues[2],
                    lastDigits = match.groupValues[3],
                )
            }

            // Reached for an empty string or any input that fits none of the shapes.
            return null
        }

    }

    data class HyphenatedPlate(
        val firstLetters: String,
        val midLetters: String,
        val lastDigits: String,
    ) : LicensePlate {

        override fun format(): String {
            return "$firstLetters $midLetters $lastDigits"
        }

        /**
         * Each shape overrides toString with its own short tag, while equals and hashCode still
         * come from the data class properties.
         */
        override fun toString(): String {
            return "De(firstLetters=$firstLetters, midLetters=$midLetters, lastDigits=$lastDigits)"
        }

        companion object {
            /**
             * Anchored at both ends, so find only matches a whole string of 1–3 ASCII letters, a
             * hyphen, 1–2 letters and 1–4 digits. For example, "AB-CD1234" formats as "AB CD
             * 1234".
             */
            val PATTERN = """^([a-zA-Z]{1,3})-([a-zA-Z]{1,2})([\d]{1,4})$""".toRegex()
        }

    }

    data class DashedPlate(
        val firstLetters: String,
        val digits: String,
        val lastLetters: String,
    ) : LicensePlate {

        override fun format(): String {
            return "$firstLetters-$digits-$lastLetters"
        }

        override fun toString(): String {
            return "Fr(firstLetters=$firstLetters, digits=$digits, lastLetters=$lastLetters)"
        }
    }

    data class CompactPlate(
        val firstLetters: String,
        val digits: String,
        val lastLetters: String,
    ) : LicensePlate {

        override fun format(): String {
            return "$firstLetters$digits $lastLetters"
        }

        override fun toString(): String {
            return "Gb(firstLetters=$firstLetters, digits=$digits, lastLetters=$lastLetters)"
        }

    }

    data class RegionPlate(
        val firstLetter: String,
        val digits: String,
        val lastLetters: String,
        val region: String,
    ) : LicensePlate {
        override fun format(): String {
            return "$firstLetter $digits $lastLetters $region"
        }

        override fun toString(): String {
            return "Ru(firstLetter=$firstLetter, digits=$digits, lastLetters=$lastLetters, region=$region)"
        }
    }
}
