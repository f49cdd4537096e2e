/*
 * Carries optional fields for an analytics event and gives them value equality, a hash and a
 * readable toString over all six fields.
 */
package unnamed

class AnalyticsEventParams(
    val payPalContextId: String?,
    val linkType: String?,
    val isVaultRequest: Boolean,
    val startTime: Long?,
    val endTime: Long?,
    val endpoint: String?
) {
    /**
     * Empty params: every nullable field is null and isVaultRequest is false.
     */
    constructor() : this(null, null, false, null, null, null)

    /**
     * Timing-only params: the context id and link type stay null, and isVaultRequest stays false.
     */
    constructor(startTime: Long?, endTime: Long?, endpoint: String?) : this(
        null,
        null,
        false,
        startTime,
        endTime,
        endpoint
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEventParams) return false
        return payPalContextId == other.payPalContextId &&
                linkType == other.linkType &&
                isVaultRequest == other.isVaultRequest &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                endpoint == other.endpoint
    }

    override fun hashCode(): Int {
        val contextHash = payPalContextId?.hashCode() ?: 0
        val linkHash = linkType?.hashCode() ?: 0
        val boolHash = if (isVaultRequest) 1 else 0
        val startHash = startTime?.hashCode() ?: 0
        val endHash = endTime?.hashCode() ?: 0
        val endpointHash = endpoint?.hashCode() ?: 0
        // Uses the usual 31-based polynomial in field order, with 0 for a null field. For example,
        // with only isVaultRequest true, the 1 is multiplied by 31 three times, giving 29791.
        return endpointHash + ((endHash + ((startHash + ((boolHash + ((contextHash * 31 + linkHash) * 31)) * 31)) * 31)) * 31)
    }

    override fun toString(): String = "AnalyticsEventParams(payPalContextId=$payPalContextId, linkType=$linkType, isVaultRequest=$isVaultRequest, startTime=$startTime, endTime=$endTime, endpoint=$endpoint)"
}
