package unnamed

import android.content.Context
import android.view.ViewGroup
import com.ixratia.app.design.BottomSheet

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
        // 0: camera state updates, 1: support sheet state, otherwise: string resource lookup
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
            1 -> {
                val supportState = p1 as SupportState
                val sheetState = supportState.bottomSheetState
                val controller = this.receiver as SupportSheetController
                val sheetHolder = controller.sheetHolder
                if (sheetHolder != null) {
                    val bottomSheet: BottomSheet = sheetHolder.bottomSheet
                    // Without a state, the sheet keeps its current view model and only gets a
                    // default onDismiss.
                    if (sheetState != null) {
                        bottomSheet.setViewModel(sheetHolder.viewModelFactory.invoke(sheetState) as BottomSheetViewModel)
                    } else {
                        bottomSheet.onDismiss = DefaultSheetModel2(0)
                    }
                }
                if (sheetState != null) {
                    val activity = controller.activity
                    activity.hideKeyboard()
                    val rootWindowInsets = activity.window.decorView.rootWindowInsets
                    val view = controller.view
                    val bottomInset: Int
                    // rootWindowInsets is null before the decor view is attached; then the system
                    // navigation_bar_height dimension is used, or 0 if that resource is absent.
                    if (rootWindowInsets != null) {
                        // bottom inset of the navigation bars
                        bottomInset = WindowInsetsCompat.wrap(null, rootWindowInsets).insets.getInsets(2).bottom
                    } else {
                        val identifier = view.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (identifier != 0) {
                            bottomInset = view.context.resources.getDimensionPixelSize(identifier)
                        } else {
                            bottomInset = 0
                        }
                    }
                    // The margin is only set when the view uses margin layout params; otherwise it
                    // is skipped.
                    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.bottomMargin = bottomInset
                    controller.sheetHolder?.bottomSheet?.show()
                } else {
                    controller.sheetHolder?.bottomSheet?.animateOut()
                }
                return Unit
            }
            else -> {
                val resId = (p1 as Number).toInt()
                return (this.receiver as Context).getString(resId)
            }

        }
    }
}
