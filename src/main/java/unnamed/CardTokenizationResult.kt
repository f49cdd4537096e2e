/*
 * Tokenization result: an id paired with its tokenized cards.
 */
package unnamed

data class CardTokenizationResult(
    val id: String,
    val tokenizedCards: List<TokenizedCard>,
)
