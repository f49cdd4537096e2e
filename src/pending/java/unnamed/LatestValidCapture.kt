/*
 * Predicate that always returns true. A valid payload fills an empty holder, and it replaces a
 * held value only when it is also sealed.
 */
package unnamed

class LatestValidCapture(
    private val holder: ValueHolder4<CapturePayload>,
) : Function1<CapturePayload, Boolean> {
    override fun invoke(payload: CapturePayload): Boolean {
        val latestPayload = holder.value
        val isPayloadValid = payload.isValid
        val isPayloadSealed = payload.isSealed
        when {
            latestPayload == null && isPayloadValid -> holder.value = payload
            latestPayload != null && isPayloadSealed && isPayloadValid -> holder.value = payload
        }
        return true
    }
}
