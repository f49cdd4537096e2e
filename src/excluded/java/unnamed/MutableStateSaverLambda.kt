/*
 * One function class with two roles, chosen by kind. Kind 0 unpacks a seek position from p2,
 * passes it to a PlaybackListener2 and returns Unit. Any other kind saves a state value through a
 * SaverFunction and wraps the result in a new mutable state that uses the original's mutation
 * policy.
 */
package unnamed

class MutableStateSaverLambda(
    private val kind: Int,
    private val delegate: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
                0 -> { (delegate as PlaybackListener2).onSeek((p2 as LongWrapper).packedValue);  Unit }
                else ->  {
                    val original = p2 as MutableValue<*>
                    // Only states that are also FlowProviders can be rebuilt, because their
                    // toFlow() result supplies the policy. Any other MutableValue throws
                    // IllegalArgumentException. If save returns null, the let block is skipped and
                    // null is returned.
                    if (original is FlowProvider)
                        (delegate as SaverFunction).save(p1 as SaverScope, original.value)?.let { restored ->
                            val snapshotMutationPolicy = (original as FlowProvider).toFlow()
                            val snapshotMutationPolicy1 = snapshotMutationPolicy as MutationPolicy<Any?>
                            ResultKt.mutableStateOf(restored, snapshotMutationPolicy1)
                        }
                    else
                        throw IllegalArgumentException(
                            "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a " +
                                    "saver param to rememberSaveable()"
                        )
                }
            }
}
