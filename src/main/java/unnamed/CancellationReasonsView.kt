/*
 * Shows a modal list of cancellation reasons driven by application state. Each non-null state from
 * CancellationReasonsSelector is handed to ReasonsRenderer, which fills reasonsLayout. The
 * backdrop and content each run their own 0-to-1 animator.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

/**
 * Frame taps go to CloseReasonsListener. A back press dispatches CloseCancellationReasons, so the
 * modal state never stays open without a view.
 */
class CancellationReasonsView(
    container: ViewGroup
) : BaseScreen(container, R.layout.view_cancellation_reasons, null),
    StateBinder,
    ModalContentHost.HostMarker {

    /**
     * These initializers must stay above the init block, since Kotlin runs them in textual order
     * and init reads both views.
     */
    val frame: View = view.findViewById<View>(R.id.cancellation_reasons_frame)
    val reasonsLayout: ViewGroup = view.findViewById<ViewGroup>(R.id.cancellation_reasons_list)

    init {
        frame.setOnClickListener(CloseReasonsListener(this))
        // The renderer is only built when the selected state is non-null. A null state, meaning
        // the root is some other screen, leaves the last rendered rows in place.
        bindState(this, CancellationReasonsSelector) { it?.let(ReasonsRenderer(this)) }
    }

    override fun createBackdropAnimator(): Animator? =
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(BackdropUpdateListener(getBackdropView(), view))
        }

    /**
     * The content animator feeds the same 0-to-1 fraction as the backdrop animator into a bottom
     * slide-in listener.
     */
    override fun createContentAnimator(): Animator? =
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(BottomContentSlideInListener(getBackdropView(), 0, view))
        }

    override fun handleBackPress() {
        dispatch(OrderAction.CloseCancellationReasons)
    }
}
