/*
 * Wraps each argument in the matching RatingAction: a message becomes ExceededAmountLimit, an
 * index SaveCustomAmount.
 */
package unnamed

class ValueFactory : MeasureResolver {

    override fun resolveLayout(item: Message3): RatingAction.ExceededAmountLimit {
        return RatingAction.ExceededAmountLimit(item)
    }

    override fun resolveAmount(index: Long): RatingAction.SaveCustomAmount {
        return RatingAction.SaveCustomAmount(index)
    }
}
