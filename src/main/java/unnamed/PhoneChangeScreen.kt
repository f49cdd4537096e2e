package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R

// Written from its callers: ProfileEditView (the host of its phone change, LoginState.PhoneInput),
// DispatchingFunction7 case 3 (the same factory) and SheetStateRenderer (the factory of its steps,
// which reads component and gets this screen's modal container and activity).
/**
 * The profile's phone change, shown over the profile edit: a stack of its steps (the phone change's
 * subState): the number (PhoneEditViewHolder) and the PIN sent to it (PhoneVerifyView).
 */
class PhoneChangeScreen(
    activity: Activity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    override val component: NetworkClient,
) : BaseScreen(container, R.layout.view_phone_change), StateBinder {

    private val stack: ViewStack<PhoneAuthState> = view.findViewById<ViewStackFrameLayout>(R.id.phone_change_stack)
        .setStack(emptyList(), SheetStateRenderer(modalViewContainer, this, activity))

    init {
        // A step of another class replaces the shown one: forward to the PIN, back to the number.
        observeDistinct(this, { it.phoneChange()?.subState }, { it?.javaClass }) { step ->
            if (step != null) {
                val transition = when {
                    stack.peek() == null -> null
                    step is PhoneAuthState.PinEntry -> PushTransition
                    else -> PopTransition
                }
                stack.push(step, transition)
            }
        }
    }

    override val state: AppState
        get() = store.state
}
