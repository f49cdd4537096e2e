/*
 * Immutable display data for one service row.
 */
package unnamed

internal data class ServiceCellViewModel(
    val detailGrey: Boolean,
    val selected: Boolean,
    val title: String,
    val detail: String,
    val showSeparator: Boolean,
    val serviceId: String,
) {
    /**
     * Combines fields with the 31-multiplier scheme, starting from title rather than constructor
     * order. Equal instances still hash equally, because every field used by the generated equals
     * is included.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + detailGrey.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + showSeparator.hashCode()
        result = 31 * result + serviceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceCellViewModel(title=$title, detail=$detail, detailGrey=$detailGrey, selected=$selected, showSeparator=$showSeparator, serviceId=$serviceId)"
    }
}
