/*
 * Payload for a successful card add: its screen source and optional analytics options.
 */
package unnamed

data class AddCardSuccessResultEvent(
    val source: PaymentScreenSource,
    val analyticsOptions: ArrayList<Any>?
)
