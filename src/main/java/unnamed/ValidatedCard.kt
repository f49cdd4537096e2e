/*
 * A data class, so equality, hashCode and copy all follow cardData.
 */
package unnamed

data class ValidatedCard(
    val cardData: CardDetails,
)
