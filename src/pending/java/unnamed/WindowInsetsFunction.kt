package unnamed

import android.content.Context

/**
 * One function class serves three behaviours chosen by variant; receiver and p1 must match the
 * types that variant casts to, or invoke throws ClassCastException.
 */
class WindowInsetsFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : FunctionReference2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    // Reference to Context.getString(Int) bound to the given receiver
    constructor(receiver: Any?) : this(1, receiver, Context::class.java, "getString", "getString(I)Ljava/lang/String;", 0, 2)

    override fun invoke(p1: Any?) : Any? {
        // 0: camera state updates, otherwise: string resource lookup
        when (variant) {
            0 ->  {
                val cameraHolder = p1 as CameraHolder
                val cameraState = this.receiver as CameraState
                val uiStateFlow = cameraState.uiStateFlow
                val collector = PaddingUpdateCollector(cameraHolder, cameraState, null)
                // Padding updates run for as long as cameraState.scope is active; invoke itself
                // returns at once.
                FlowLaunchers.launchIn(FlowTransform(uiStateFlow, collector, 0), cameraState.scope)
                return Unit
            }
            // Variant 1, the support sheet's state change, stands in SupportBottomSheet
            // (onBottomSheetStateChanged).
            else -> {
                val resId = (p1 as Number).toInt()
                return (this.receiver as Context).getString(resId)
            }

        }
    }
}
