/*
 * Selectable amount entry whose formattedAmount is simply its title.
 */
package unnamed

data class FormattedAvailableAmount(
    val percent: Int,
    override val isSelected: Boolean,
    val title: String,
    override val amount: Long,
    val subtitle: String?,
) : ValueSource4 {

    /** The formatted amount is the item's title. */
    override val formattedAmount: String
        get() = title

    /**
     * Hashes all five properties with multiplier 31, with a null subtitle counting as 0, so equal
     * instances under the generated equals hash alike.
     */
    override fun hashCode(): Int {
        var result = isSelected.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return 31 * result + percent.hashCode()
    }

    override fun toString(): String {
        return "FormattedAvailableAmount(isSelected=" + isSelected + ", amount=" + amount +
            ", title=" + title + ", subtitle=" + subtitle + ", percent=" + percent + ")"
    }
}
