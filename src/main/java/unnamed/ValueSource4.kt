package unnamed

/**
 * One tip amount the rate sheet offers (FormattedAvailableAmount, CustomAmountItem): whether it is
 * selected, the amount and its formatted text.
 */
public interface ValueSource4 {

    public val isSelected: Boolean

    public val amount: Long

    public val formattedAmount: String
}
