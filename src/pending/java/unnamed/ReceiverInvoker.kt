/*
 * Zero-argument function reference that casts its receiver to RatingReceiver and returns
 * RatingAction.SaveFeedbackComment.
 */
package unnamed

internal class ReceiverInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference2(
    arity = arity,
    receiver = receiver,
    owner = owner,
    name = name,
    signature = signature,
    flags = flags
),
    Function0<RatingAction> {
    override fun invoke(): RatingAction {
        // The cast fails for a null or non-RatingReceiver receiver; otherwise the class value is
        // discarded.
        return (this.receiver as RatingReceiver).javaClass.let { RatingAction.SaveFeedbackComment }
    }
}
