/*
 * Lets the user reorder the children of this layout by dragging one over another. The drag state
 * sits in internal fields: draggedView, itemPositions, the touch-down point and the view's start
 * point. The gesture detector's listener is built with this layout and can reach those fields.
 * Once draggedView is non-null, onInterceptTouchEvent claims the gesture and onTouchEvent moves
 * the view, clamped between the drag edges. When the view overlaps a draggable neighbour, the
 * neighbour is animated into the freed slot and both entries in itemPositions are exchanged. On
 * lift or cancel the view is animated into its final slot and endDrag reports the start and end
 * indices, then clears the shared state.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.ixratia.wheely.R
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.DragDropEndListener
import unnamed.SwapAnimationListener

/**
 * A LinearLayout with drag & drop capabilities between its children.
 * A DragDropListener can be added to react to drag events.
 */
class DragDropLinearLayout
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    // Passed to onDragEnd as startPosition. endDrag does not reset it, so it keeps its last value
    // between drags.
    internal var dragStartPosition: Int = NO_INDEX
    // Holds the drop animation started in ACTION_UP or ACTION_CANCEL. It is null when animate is
    // false, because animateToY returns null in that case.
    var dragEndAnimator: ViewPropertyAnimator? = null
    internal var draggedView: View? = null
    // Recorded on ACTION_DOWN in onInterceptTouchEvent. Each ACTION_MOVE measures the finger
    // offset from this point.
    internal var touchDownX: Float = 0f
    internal var touchDownY: Float = 0f
    // Added to the finger offset on each move. For example, a start y of 200 and a finger moved 35
    // down gives a new top of 235.
    internal var viewStartX: Float = 0f
    internal var viewStartY: Float = 0f

    // One Rect is reused for every candidate in the move loop, so no Rect is allocated per event.
    internal val hitRect = Rect()
    private val gestureDetector =
        GestureDetector(context, RoutePointLongPressListener(this))
    // When false, interception falls back to LinearLayout, and onTouchEvent returns false while no
    // view is being dragged.
    var dragEnabled = true

    var dragDropListener: DragDropListener? = null

    /** Sorted list of item positions. The items are sorted from top to bottom. */
    internal var itemPositions = ArrayList<ViewPosition>()

    /** Views that are currently excluded as swap targets. */
    internal val ignoredViews = ArrayList<View>()

    // The duration in milliseconds of every swap and drop animation.
    private val animationDuration: Long = 100

    /**
     * Specifies whether the view should be animated while changing positions.
     */
    var animate: Boolean = true

    // These limits, in pixels, bound where the dragged view may be drawn. A value of 0 lets the
    // view reach the padding-free edge of the container.
    var topDragEdge: Float = 0.toFloat()
    var bottomDragEdge: Float = 0.toFloat()

    init {
        // Both edges come from XML attributes and default to 0 when they are not set.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DragDropLinearLayout, 0, 0)
        topDragEdge = ta.getDimension(R.styleable.DragDropLinearLayout_topDragEdge, 0f)
        bottomDragEdge = ta.getDimension(R.styleable.DragDropLinearLayout_bottomDragEdge, 0f)
        ta.recycle()
    }

    /**
     * Listener for drag and drop events.
     */
    interface DragDropListener {
        /**
         * Called when starting to drag an object.
         * @param index the index of the object that is being dragged.
         */
        fun onDragStart(index: Int, view: View)

        /**
         * Called when the dropping is finished.
         */
        fun onDragEnd(view: View, startPosition: Int, clickedPosition: Int)

        /**
         * The positions are itemPositions indices from before the swap. The original positions are
         * the ViewPosition.originalPosition values carried along with each view.
         */
        fun onItemsSwapped(
            view: View,
            draggedViewPosition: Int,
            draggedViewOriginalPosition: Int,
            swappedView: View,
            swappedViewPosition: Int,
            swappedViewOriginalPosition: Int
        )
    }

    /**
     * Layout params for the children, including the "draggable" attribute.
     */
    class LayoutParams : LinearLayout.LayoutParams {
        /**
         * Only the width constructor and the generateLayoutParams overrides set this flag to true.
         * The other constructors leave it false.
         */
        var draggable: Boolean = false

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        constructor(params: ViewGroup.LayoutParams) : super(params)

        constructor(params: LinearLayout.LayoutParams) : super(params)
        /**
         * Used by generateDefaultLayoutParams, so children added without params are draggable.
         */
        constructor(width: Int) : super(width, ViewGroup.LayoutParams.WRAP_CONTENT) {
            draggable = true
        }
    }

    // This is the inflation path. The assignment just below is replaced by the XML draggable
    // attribute, which itself defaults to true.
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        val params = LayoutParams(context, attrs)
        params.draggable = true

        val ta = context.obtainStyledAttributes(attrs, R.styleable.DragDropLinearLayout_Layout, 0, 0)
        params.draggable = ta.getBoolean(R.styleable.DragDropLinearLayout_Layout_draggable, true)
        ta.recycle()
        return params
    }

    // Any other params type is rejected here. The layout then converts it through
    // generateLayoutParams(lp), and the cast in ACTION_MOVE relies on that conversion.
    override fun checkLayoutParams(params: ViewGroup.LayoutParams): Boolean {
        return params is LayoutParams
    }

    // Returns null only if orientation is neither HORIZONTAL nor VERTICAL.
    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams? {
        when (orientation) {
            HORIZONTAL -> return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT)
            VERTICAL -> return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return null
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LinearLayout.LayoutParams {
        val params = LayoutParams(super.generateLayoutParams(lp))
        // Default draggable state to true if otherwise unspecified
        params.draggable = true
        return params
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        if (!dragEnabled)
            return super.onInterceptTouchEvent(ev)

        // The detector sees every event that passes through interception, including the down.
        gestureDetector.onTouchEvent(ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y

            }
            // A lift or cancel seen here, before the layout owns the gesture, still ends any drag
            // that has started.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
                endDrag()
        }
        // Returning true as soon as draggedView is set takes the rest of the gesture away from the
        // child under the finger.
        return draggedView != null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With no drag, a down reaches here only when no child took it. The layout then takes the
        // gesture and gives the detector the later events, which onInterceptTouchEvent no longer
        // sees, so a lift cancels the long press.
        if (draggedView == null) {
            // The down is skipped because onInterceptTouchEvent has already fed it to the
            // detector, so feeding it again would duplicate it.
            if (ev.actionMasked != MotionEvent.ACTION_DOWN) gestureDetector.onTouchEvent(ev)
            // Claiming the down keeps the later events coming here while dragging is enabled.
            return dragEnabled
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // A move with no dragged view returned above.
                val dragged = requireNotNull(draggedView)
                val yOffset = ev.y - touchDownY
                val xOffset = ev.x - touchDownX
                val left = viewStartX + xOffset
                var top = viewStartY + yOffset

                // Clamp example: height 1000, dragged height 100 and bottomDragEdge 20 give a
                // largest top of 880, so a computed top of 900 is drawn at 880.
                if (top < topDragEdge) {
                    top = topDragEdge
                } else if (top > height - dragged.height - bottomDragEdge) {
                    top = (height - dragged.height - bottomDragEdge)
                }

                dragged.y = top

                // The hit test uses the unclamped finger position, so a swap can still happen
                // while the drawn view is pinned at an edge.
                top = viewStartY + yOffset

                val topInt = top.roundToInt()
                val leftInt = left.roundToInt()
                val bottomInt = topInt + dragged.height
                val rightInt = leftInt + dragged.width

                // The candidates are tested in itemPositions order, top to bottom. The dragged
                // view, non-draggable views and ignored views are skipped.
                for (item in itemPositions) {
                    if (item.view == draggedView) {
                        continue
                    }

                    val params = item.view.layoutParams
                    // This cast holds because checkLayoutParams forces every child to use
                    // LayoutParams.
                    if (!(params as LayoutParams).draggable) {
                        continue
                    }
                    if (ignoredViews.contains(item.view)) {
                        continue
                    }

                    val hit = hitRect
                    item.view.getHitRect(hit)

                    /*
                     * Find the view that we've dragged onto
                     */
                    if (hit.bottom < topInt || hit.top > bottomInt) {
                        continue
                    }

                    // Both the vertical and the horizontal extents must overlap, counting shared
                    // edges, before the distance rule is checked.
                    if (hit.right < leftInt || hit.left > rightInt) {
                        continue
                    }

                    /*
                     * Only swap once the bottom edges are closer than half
                     * of the other view's height.
                     */
                    if (abs(hit.bottom - bottomInt) < item.view.height / 2) {

                        // These are indices into itemPositions, not child indices. Swap example: a
                        // target 80 high with hit.bottom 400, and a dragged bottom of 370, differ
                        // by 30, which is under 40, so the views swap.
                        val originalPosition = indexOf(item.view)
                        val draggedViewOriginalPosition = indexOf(draggedView!!)

                        val desiredY: Int
                        // Moving down, the neighbour slides up into the dragged view's slot. At
                        // index 0 that slot starts at the top padding plus the neighbour's top
                        // margin.
                        if (draggedViewOriginalPosition < originalPosition) {
                            /*
                             * Swapping down
                             */
                            desiredY = if (draggedViewOriginalPosition == 0) {
                                val mLp = item.view.layoutParams
                                var topMargin = 0
                                if (mLp is MarginLayoutParams) {
                                    topMargin = mLp.topMargin
                                }

                                val aboveBorder = paddingTop + topMargin
                                aboveBorder

                            } else {

                                // Example: the entry above has desiredY 100, height 60 and bottom
                                // margin 8. With a neighbour top margin of 4, the neighbour lands
                                // at 172.
                                val aboveBottom = itemPositions[draggedViewOriginalPosition - 1].desiredY.toInt() +
                                        itemPositions[draggedViewOriginalPosition - 1].view.height +
                                        ((itemPositions[draggedViewOriginalPosition - 1].view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)

                                val mLp = item.view.layoutParams
                                var topMargin = 0
                                if (mLp is MarginLayoutParams) {
                                    topMargin = mLp.topMargin
                                }

                                val aboveBorder = aboveBottom + topMargin
                                aboveBorder
                            }

                        } else {
                            /*
                             * Swapping up
                             */

                            desiredY = if (draggedViewOriginalPosition == itemPositions.size - 1) {
                                // When the dragged view came from the last slot, the neighbour is
                                // aligned to the inner bottom edge of the container.
                                val mLp = item.view.layoutParams
                                var bottomMargin = 0
                                if (mLp is MarginLayoutParams) {
                                    bottomMargin = mLp.bottomMargin
                                }

                                //the bottom border of the container
                                height - paddingBottom - bottomMargin - item.view.height
                            } else {

                                // Example: the entry below has desiredY 300 and top margin 6. A
                                // neighbour with bottom margin 4 and height 50 then lands at 240.
                                val aboveTop = itemPositions[draggedViewOriginalPosition + 1].desiredY.toInt() -
                                        ((itemPositions[draggedViewOriginalPosition + 1].view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)

                                val mLp = item.view.layoutParams
                                var bottomMargin = 0
                                if (mLp is MarginLayoutParams) {
                                    bottomMargin = mLp.bottomMargin
                                }

                                var belowBorder = aboveTop - bottomMargin
                                belowBorder -= item.view.height
                                belowBorder
                            }
                        }

                        animateToY(item.view, desiredY.toFloat(), SwapAnimationListener(this, item.view))

                        val draggedViewPosition = itemPositions[draggedViewOriginalPosition]
                        val swappedViewPosition = itemPositions[originalPosition]

                        // The dragged entry moves to the neighbour's index with its old desiredY.
                        // The neighbour's entry takes the computed desiredY, so later slot
                        // calculations chain from it.
                        itemPositions[originalPosition] = draggedViewPosition
                        itemPositions[draggedViewOriginalPosition] = ViewPosition(
                            swappedViewPosition.view,
                            desiredY.toFloat(),
                            swappedViewPosition.originalPosition
                        )

                        dragDropListener?.onItemsSwapped(
                            draggedView!!,
                            draggedViewOriginalPosition,
                            draggedViewPosition.originalPosition,
                            item.view,
                            originalPosition,
                            swappedViewPosition.originalPosition
                        )

                        // A tick is played once per swap.
                        performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)

                        /*
                         * Only one swap per move event.
                         */
                        break
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                /*
                 * Move the dragged view into the slot it was dropped on.
                 */

                draggedView?.let {
                    // This is the dragged view's index after all swaps. The slot follows the same
                    // rule as swapping down: just below the entry above, or at the top padding for
                    // index 0.
                    val originalPosition = indexOf(it)

                    val desiredY: Int
                    if (originalPosition == 0) {
                        val mLp = it.layoutParams
                        var topMargin = 0
                        if (mLp is MarginLayoutParams) {
                            topMargin = mLp.topMargin
                        }

                        desiredY = paddingTop + topMargin

                    } else {

                        val aboveBottom = itemPositions[originalPosition - 1].desiredY.toInt() +
                                itemPositions[originalPosition - 1].view.height +
                                ((itemPositions[originalPosition - 1].view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)

                        val mLp = it.layoutParams
                        var topMargin = 0
                        if (mLp is MarginLayoutParams) {
                            topMargin = mLp.topMargin
                        }

                        desiredY = aboveBottom + topMargin
                    }

                    dragEndAnimator = animateToY(it, desiredY.toFloat(), DragDropEndListener(this))
                }

                // endDrag reads the final index before it clears itemPositions, so the drop
                // animation must be started first, as it is here.
                endDrag()
                performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
            }
        }
        // Always false here after a lift or cancel, because endDrag has cleared draggedView.
        return draggedView != null
    }

    /**
     * Moves the [View] to [y], animated when [animate] is set.
     */
    fun animateToY(view: View, y: Float, listener: AnimatorListenerAdapter): ViewPropertyAnimator? {
        // The animator is returned so that callers can keep it. It is null when animate is false
        // and the view jumps straight to y.
        var animator: ViewPropertyAnimator? = null

        if (animate) {
            animator = view.animate()
                .y(y)
                .setDuration(animationDuration)
                .setInterpolator(AccelerateDecelerateInterpolator())
            animator?.let {
                it.setListener(listener)
                it.start()
            }
        } else {
            view.y = y
        }

        return animator
    }

    // A linear search by view identity. It returns -1 when the view is absent, including after
    // endDrag has emptied the list.
    fun indexOf(view: View): Int {
        itemPositions.forEachIndexed { index, viewPosition ->
            if (viewPosition.view == view)
                return@indexOf index
        }
        return -1
    }

    // desiredY is the resting top of the view. originalPosition stays fixed through swaps, so
    // listeners can map a slot back to where its view started.
    data class ViewPosition(val view: View, val desiredY: Float, val originalPosition: Int)

    // Does nothing when no drag is active, so the separate calls from interception and touch
    // handling don't report twice.
    fun endDrag() {
        draggedView?.let {
            /*
             * Notify any listener if set
             */
            dragDropListener?.onDragEnd(it, dragStartPosition, indexOf(it))

            /*
             *  Clean up
             */
            draggedView = null
            // Clearing these lists makes the next drag start from freshly built positions and
            // exclusions.
            itemPositions.clear()
            ignoredViews.clear()
        }
    }

    companion object {
        const val NO_INDEX = 0
    }
}
