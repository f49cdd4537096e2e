/*
 * Maps a Message3 or an amount to the matching RatingAction value.
 */
package unnamed

internal interface MeasureResolver {

    fun resolveLayout(message: Message3): RatingAction.ExceededAmountLimit

    fun resolveAmount(amount: Long): RatingAction.SaveCustomAmount
}
