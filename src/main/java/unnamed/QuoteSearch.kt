package unnamed

internal object QuoteSearch {

    /**
     * These characters count as a word boundary when they sit directly before a match.
     */
    val quoteChars = listOf('\'', '"', '\u201C', '\u201D', '\u201E', '\u201D', '\u00AB', '\u00BB')

    /**
     * Returns the index in [searchResult] at which the trimmed [query] occurs either at the very beginning,
     * right after a whitespace character or right after a quote character, or null if there is no such
     * match or one of the texts is blank.
     */
    fun findFirstMatch(query: String, searchResult: String): Int? {
        val normalizedStringToSearch = query.trim()

        // Blank checks happen after trimming, so a query made only of whitespace returns null.
        if (normalizedStringToSearch.isBlank() || searchResult.isBlank()) return null

        val lowerCaseSearchString = StringUtils.normalize(normalizedStringToSearch)
        val lowerCaseFullText = StringUtils.normalize(searchResult)

        return findMatchFrom(
            startIndex = 0,
            lowerCaseSearchString = lowerCaseSearchString,
            lowerCaseFullText = lowerCaseFullText,
        )
    }

    fun findMatchFrom(startIndex: Int, lowerCaseSearchString: String, lowerCaseFullText: String): Int? {
        // The search is case-insensitive, on top of whatever normalize does.
        val indexOfFirstChar = lowerCaseFullText.indexOf(lowerCaseSearchString, startIndex, ignoreCase = true)
        val wordStartMatchInText = indexOfFirstChar != -1 &&
            (
                indexOfFirstChar == 0 ||
                    lowerCaseFullText[indexOfFirstChar - 1].isWhitespace() ||
                    lowerCaseFullText[indexOfFirstChar - 1] in quoteChars
                )

        return when {
            wordStartMatchInText -> indexOfFirstChar

            // A hit that is not at a word start retries one character later, so overlapping
            // occurrences are still checked. Each retry moves forward, so the recursion ends. For
            // example, searching "ab" in "cab ab" rejects index 1 and returns 4.
            indexOfFirstChar != -1 -> findMatchFrom(startIndex = indexOfFirstChar + 1, lowerCaseSearchString = lowerCaseSearchString, lowerCaseFullText = lowerCaseFullText)

            else -> null
        }
    }
}
