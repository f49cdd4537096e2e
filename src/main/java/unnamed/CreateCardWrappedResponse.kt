/*
 * Pairs a card-creation API response with the tokenized cards that its originating request
 * carried.
 */
package unnamed

data class CreateCardWrappedResponse(
  val originRequestTokenizedCards: List<TokenizedCard>,
  val apiResponse: CreateCardResponse,
)
