/*
 * One two-argument lambda class whose variant picks its behavior. Variant 0 ignores its arguments
 * and returns a float spec built from 0, 400 and a size packed from 1 and 1. Any other variant
 * takes a DataStore message and the scope's error, fails Update messages and leaves all other
 * messages alone.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class DataStoreLambda(arity: Int, val variant: Int) : BaseLambda(arity), Invokable2<Any?, Any?, Any?> {

    companion object {
        val springSpec = DataStoreLambda(2, 0)
        val cancelHandler = DataStoreLambda(2, 1)
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Only 0 selects the spec branch, so cancelHandler's variant 1, and any other value, falls
        // through to the message branch.
        when (variant) {
            0 -> {
                val packed = IntPacking.packInts(1, 1)

                return AnimationSpecs3.floatSpec(0.0f, 400.0f, PackedSize(packed), 1)
            }

            else -> {
                val message = first as DataStoreCore.Message<*>
                val error = second as Throwable?

                when (message) {
                    // A pending update is failed with the scope's error, or a cancellation when there is none
                    is DataStoreCore.Message.Update -> {
                        val cause = error ?: CancellationException(
                            "DataStore scope was cancelled before updateData could complete"
                        )
                        message.handler.cancelWith(cause)
                    }

                    else -> Unit
                }
                return Unit
            }
        }
    }

}
