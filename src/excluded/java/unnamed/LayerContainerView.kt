package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewLayer
import com.ixratia.wheely.R

/**
 * The ViewGroup containing all of Compose's [ViewLayer]s as its children.
 */
@SuppressLint("ViewConstructor", "ViewTag")
internal open class LayerContainerView(context: Context) : ViewGroup(context) {

    /**
     * Whether [ViewLayer]s are currently being drawn.
     * When this is false this view hides all child views.
     */
    private var drawingLayers = false

    init {
        clipChildren = false
        // Do not inspect this view in LayoutInspector.
        setTag(R.id.hide_in_inspector_tag, true)
    }

    // This method actually draws the child view, on the canvas taken from [drawer].
    fun drawChildLayer(drawer: CanvasDrawer, child: ViewLayer, drawingTime: Long) {
        // Draws the layer onto drawer.sharedCanvas rather than the canvas given to dispatchDraw.
        super.drawChild(drawer.sharedCanvas, child, drawingTime)
    }

    override fun getChildCount(): Int {
        // The view reports no children except while dispatchDraw has drawingLayers set.
        return if (drawingLayers) super.getChildCount() else 0
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Uses super.getChildCount because the override returns 0 here. super.dispatchDraw runs at
        // most once, and only when some layer has e set.
        for (i in 0 until super.getChildCount()) {
            val view = getChildAt(i) as ViewLayer
            if (view.e) {
                drawingLayers = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    drawingLayers = false
                }
                break
            }
        }
    }

    /**
     * The view always measures 0x0. requestLayout does nothing, so layout requests from this view
     * or its children stop here.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }
    final override fun requestLayout() {}
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
