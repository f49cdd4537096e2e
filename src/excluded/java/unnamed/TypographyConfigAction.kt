/*
 * Resets a HomeViewContract to the default price and sets both the distance and the ETA to
 * MetricValue.ZERO.
 */
package unnamed

object TypographyConfigAction : (HomeViewContract) -> Unit {
    override fun invoke(showAnimatedPriceState: HomeViewContract) {
        showAnimatedPriceState.apply {
            showDefaultPrice()
            val zero = MetricValue.ZERO
            showDistance(zero)
            showEta(zero)
        }
    }
}
