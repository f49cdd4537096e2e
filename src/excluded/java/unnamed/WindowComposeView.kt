/*
 * A Compose host view that lives in a dialog window. Unless customMeasure is set, it sizes itself
 * to the screen and then resizes the window to fit its content. Content draws whatever lambda
 * contentState holds, and shouldCreateComposition decides whether composition starts when the view
 * is attached to the window.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

class WindowComposeView(
    context: Context,
    override val window: Window
) : ViewGroupHost(context), DialogWindowHolder {

    private val contentState = mutableStateOf<@Composable () -> Unit>(Composables.cachedLambda)

    @JvmField
    var shouldCreateComposition = false

    @JvmField
    var customMeasure = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Composable
    override fun Content() {
        contentState.value.invoke()
    }

    override fun internalOnLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        super.internalOnLayout(p0, p1, p2, p3, p4)
        // With default measuring, the window takes the first child's measured size; if there is no
        // child, the window is left unchanged.
        if (!customMeasure) {
            val child = getChildAt(0) ?: return
            window.setLayout(child.measuredWidth, child.measuredHeight)
        }
    }

    override fun internalOnMeasure(p0: Int, p1: Int) {
        if (customMeasure) {
            super.internalOnMeasure(p0, p1)
        } else {
            // Limits each axis to the screen size in pixels. For example, 360 dp at density 3.0
            // rounds to 1080 and becomes an AT_MOST 1080 spec, so the content may be smaller than
            // the screen but never larger.
            val safeLatencyValue =
                Math.round(context.resources.configuration.screenWidthDp * context.resources.displayMetrics.density)
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(safeLatencyValue, View.MeasureSpec.AT_MOST)
            val safeLatencyValue2 =
                Math.round(context.resources.configuration.screenHeightDp * context.resources.displayMetrics.density)
            val makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(safeLatencyValue2, View.MeasureSpec.AT_MOST)
            super.internalOnMeasure(makeMeasureSpec, makeMeasureSpec2)
        }
    }
}
