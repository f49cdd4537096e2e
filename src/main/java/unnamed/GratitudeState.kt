package unnamed

/**
 * The tips offered on the rate sheet: the amounts (FormattedAvailableAmount, CustomAmountItem).
 */
data class GratitudeState(
    val customAmountEnabled: Boolean,
    val customAmountLimit: Long,
    val availableAmounts: List<ValueSource4>
)
