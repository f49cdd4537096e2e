/*
 * Supplies a value chosen by kind: 0 gives the context's content resolver, 1 gives a status
 * fetched with a 1000 ms limit, and any other kind tells whether progress is above zero.
 */
package unnamed

import android.content.Context

class SupplierLambda(
    val kind: Int,
    val target: Any?
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return (target as Context).contentResolver!!
            }

            1 -> {
                val client = (target as StatusSource).client
                val status = Timeouts.runWithTimeout(StatusRequest(client), 1000L)
                    .getOrDefault(Status.UNKNOWN)
                return StatusInfo(status.value)
            }

            else -> return ((target as ProgressModel.Holder).fraction.value as Number).toFloat() > 0f
        }
    }
}
