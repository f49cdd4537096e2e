/*
 * Lets the user reorder this layout's visible children by long-pressing one and dragging it
 * vertically. A gesture detector fed from onInterceptTouchEvent picks the touched draggable child
 * on long press and records each visible child's slot and y in viewPositions. From then on the
 * layout intercepts the gesture, so moves reach onTouchEvent, which clamps the dragged view
 * between the drag edges and swaps it with an overlapping sibling. On release the view settles
 * into its slot, and finishDrag reports the start and end slots and clears the drag state.
 */
package com.ixratia.app.features.home.ride.catalog

import android.animation.AnimatorListenerAdapter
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
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import com.ixratia.app.R
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.DragAnimationListener
import unnamed.DragEndAnimationListener
import unnamed.HitTestable

class DragDropLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
{

    /**
     * These are clamp margins read from XML, defaulting to 0. The dragged view's top stays between
     * topDragEdge and the layout height minus the view's height minus bottomDragEdge.
     */
    var topDragEdge: Float = 0f
    var bottomDragEdge: Float = 0f
    private val gestureDetector: GestureDetector

    /**
     * A scratch rectangle reused by every hit test.
     */
    private var hitRect = Rect()
    private var draggedView: View? = null
    var dragEnabled = true
    /**
     * Slot table for the current drag, with one entry per visible child. The list index is the
     * slot, desiredY is the y the view sits at or is animating to, and originalPosition is its
     * slot when the drag began. It is empty when no drag is running.
     */
    private var viewPositions: ArrayList<ViewPosition> = arrayListOf()
    private var originalY: Float = 0f
    private var touchDownY: Float = 0f
    private var originalX: Float = 0f
    private var touchDownX: Float = 0f
    private var dragStartIndex: Int = UNSET_INDEX
    var dragEndAnimator: ViewPropertyAnimator? = null
    /**
     * Views in this list are skipped as swap targets during a move; the list is emptied when the
     * drag finishes.
     */
    private var ignoredViews = ArrayList<View>()
    var animate: Boolean = true
    private val animationDuration: Long = 100

    var dragDropListener: DragDropListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragDropLinearLayout, defStyle, 0)
        topDragEdge = typedArray.getDimension(R.styleable.DragDropLinearLayout_top_drag_edge, 0f)
        bottomDragEdge = typedArray.getDimension(R.styleable.DragDropLinearLayout_bottom_drag_edge, 0f)
        typedArray.recycle()

        gestureDetector = GestureDetector(context, object :
                GestureDetector.SimpleOnGestureListener()
        {
            // The long press fires after a delay, so touchDownX/Y were already recorded on
            // ACTION_DOWN. The first visible draggable child containing that point is dragged.
            // HitTestable children decide the hit themselves.
            override fun onLongPress(event: MotionEvent) {
                //find the view that was touched
                var touchedView: View? = null
                for (index in 0 until childCount) {
                    val view = getChildAt(index)
                    // The cast holds because checkLayoutParams admits only DragLayoutParams, so
                    // other params a child brings are converted through generateLayoutParams when
                    // it is added.
                    if (view.isVisible && (view.layoutParams as DragLayoutParams).draggable) {
                        val hit = if (view is HitTestable) {
                            view.hitTest(touchDownX, touchDownY)
                        } else {
                            view.getHitRect(hitRect)
                            touchDownX >= hitRect.left &&
                            touchDownX <= hitRect.right &&
                            touchDownY >= hitRect.top &&
                            touchDownY <= hitRect.bottom
                        }
                        if (hit) {
                            touchedView = view
                            break
                        }
                    }
                }
                draggedView = touchedView

                draggedView?.let {
                    originalX = it.x
                    originalY = it.y
                    // Hidden children get no slot, so slots count visible children only. With
                    // children A, hidden B and C, slot 1 is C, and dragStartIndex is a slot rather
                    // than a child index.
                    viewPositions = children
                            .filter { child -> child.isVisible }
                            .map { child -> child to child.y }
                            .mapIndexed { index, (child, y) -> ViewPosition(child, y, index) }
                            .toCollection(ArrayList())
                    dragStartIndex = indexOfView(it)
                    dragDropListener?.onDragStarted(dragStartIndex, it)
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
        })
    }

    /**
     * Returns the view's current slot, or -1 when it has none, as happens outside a drag or for a
     * hidden view.
     */
    fun indexOfView(view: View): Int {
        return viewPositions.indexOfFirst { it.view == view }
    }

    /**
     * Does nothing when no drag is running. The end slot is read before viewPositions is cleared,
     * because indexOfView needs the table.
     */
    fun finishDrag() {
        draggedView?.let {
            dragDropListener?.onDragEnded(it, dragStartIndex, indexOfView(it))
            draggedView = null
            viewPositions.clear()
            ignoredViews.clear()
        }
    }

    /**
     * Rejecting other params makes ViewGroup convert them, which keeps the DragLayoutParams casts
     * in the touch code valid.
     */
    override fun checkLayoutParams(layout: ViewGroup.LayoutParams?): Boolean {
        return layout is DragLayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): DragLayoutParams {
        val layoutParams = DragLayoutParams(context, attrs)
        layoutParams.draggable = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragDropLinearLayout_Layout, 0, 0)
        // Children inflated from XML are draggable unless their draggable attribute is false.
        layoutParams.draggable = typedArray.getBoolean(R.styleable.DragDropLinearLayout_Layout_draggable, true)
        typedArray.recycle()
        return layoutParams
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams): LayoutParams {
        return DragLayoutParams(super.generateLayoutParams(params)).apply { draggable = true }
    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        // Horizontal layouts default to wrap-content width and vertical ones to match-parent
        // width. Both use wrap-content height and are draggable.
        return when (orientation) {
            HORIZONTAL -> DragLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT)
            VERTICAL -> DragLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
            else -> null
        }
    }

    /**
     * Starts a 100 ms eased move and returns its animator, whose listener is replaced by the one
     * passed, even when that is null. With animate off, the view jumps at once, null is returned
     * and the listener is never used.
     */
    fun animateToY(view: View, y: Float, listener: AnimatorListenerAdapter?): ViewPropertyAnimator? {
        return if (animate) {
            view.animate()
                    .y(y)
                    .setDuration(animationDuration)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .apply {
                        setListener(listener)
                        start()
                    }
        } else {
            view.y = y
            null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        // Every event reaches the detector here first, so it can time the long press from the
        // down.
        gestureDetector.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                finishDrag()
            }
        }
        // Returning true once a long press has picked a view takes the gesture from the touched
        // child, which gets a cancel, and routes later events to onTouchEvent.
        return draggedView != null
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With no drag, a down reaches here only when no child took it. The layout then takes the
        // gesture and gives the detector the later events, which onInterceptTouchEvent no longer
        // sees, so a lift cancels the long press.
        if (draggedView == null) {
            if (ev.actionMasked != MotionEvent.ACTION_DOWN) gestureDetector.onTouchEvent(ev)
            return dragEnabled
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggedView?.let { dragged ->
                    val initialSlot = indexOfView(dragged)
                    // Slot 0 sits at the top padding, and any other slot sits just below the
                    // previous one. For example, a previous desiredY of 200, height 100,
                    // marginBottom 8 and dragged marginTop 8 give 316.
                    val finalY = if (initialSlot == 0) {
                        paddingTop + dragged.marginTop
                    } else {
                        val previousPosition = viewPositions[initialSlot - 1]
                        previousPosition.desiredY.toInt() +
                                previousPosition.view.height +
                                previousPosition.view.marginBottom +
                                dragged.marginTop
                    }

                    dragEndAnimator = animateToY(dragged, finalY.toFloat(), DragEndAnimationListener(this))
                }

                // This must run after finalY is computed, because it clears viewPositions.
                finishDrag()
                performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
            }

            MotionEvent.ACTION_MOVE -> {
                val dragged = checkNotNull(draggedView)
                val yOffset = (ev.y - touchDownY)
                val xOffset = (ev.x - touchDownX)

                var draggedY = originalY + yOffset

                val topDragY = topDragEdge
                // For example, layout height 1000, dragged height 100, bottomDragEdge 20 and
                // topDragEdge 0 keep y between 0 and 880.
                val bottomDragY = (height - dragged.height) - bottomDragEdge

                draggedY = when {
                    draggedY < topDragY -> topDragY
                    draggedY > bottomDragY -> bottomDragY
                    else -> draggedY
                }

                dragged.y = draggedY

                // The swap test below uses the unclamped finger position, not the clamped y set
                // above.
                val draggedTop = (originalY + yOffset).roundToInt()
                val draggedLeft = (originalX + xOffset).roundToInt()
                val draggedBottom = (draggedTop + dragged.height)
                val draggedRight = (draggedLeft + dragged.width)

                for (checkedViewPosition in viewPositions) {
                    val checkedView = checkedViewPosition.view
                    if (checkedView != draggedView &&
                            (checkedView.layoutParams as DragLayoutParams).draggable &&
                            !ignoredViews.contains(checkedView)
                    ) {
                        checkedView.getHitRect(hitRect)
                        // A sibling qualifies when its rectangle overlaps the dragged one and
                        // their bottoms are less than half the sibling's height apart. A 100px
                        // sibling swaps at a 40px gap but not at 60px.
                        if (hitRect.bottom >= draggedTop &&
                                hitRect.top <= draggedBottom &&
                                hitRect.right >= draggedLeft &&
                                hitRect.left <= draggedRight &&
                                abs(hitRect.bottom - draggedBottom) < checkedView.height / 2
                        ) {
                            val checkedIndex = indexOfView(checkedView)
                            val draggedIndex = indexOfView(dragged)

                            // The sibling takes the slot the dragged view leaves, placed from its
                            // neighbour's desiredY so that it lines up with targets that are still
                            // animating.
                            var swapFinalY = if (draggedIndex < checkedIndex) {
                                // Dragging downwards: the checked view moves up into the dragged view's slot.
                                if (draggedIndex == 0) {
                                    paddingTop + checkedView.marginTop
                                } else {
                                    val replacedBy = viewPositions[draggedIndex - 1]
                                    replacedBy.desiredY.toInt() +
                                            replacedBy.view.height +
                                            replacedBy.view.marginBottom +
                                            checkedView.marginTop
                                }
                            } else {
                                // Dragging upwards: the checked view moves down into the dragged view's slot.
                                if (draggedIndex == viewPositions.size - 1) {
                                    // In the last slot, the sibling's bottom margin meets the
                                    // bottom padding.
                                    height - paddingBottom - checkedView.marginBottom - checkedView.height
                                } else {
                                    val replacedBy = viewPositions[draggedIndex + 1]
                                    // The sibling's bottom meets the next slot's top. For example,
                                    // next desiredY 500, its marginTop 8, sibling marginBottom 8
                                    // and height 100 give 384.
                                    replacedBy.desiredY.toInt() - replacedBy.view.marginTop - checkedView.marginBottom - checkedView.height
                                }
                            }

                            animateToY(checkedView, swapFinalY.toFloat(), DragAnimationListener(this@DragDropLinearLayout, checkedView))

                            // The dragged entry moves to the sibling's slot unchanged, keeping its
                            // drag-start y, while the sibling's entry takes the new y. Both keep
                            // their originalPosition.
                            val draggedItem = viewPositions[draggedIndex]
                            val checkedItem = viewPositions[checkedIndex]
                            viewPositions[checkedIndex] = draggedItem
                            viewPositions[draggedIndex] =
                                    ViewPosition(checkedItem.view, swapFinalY.toFloat(), checkedItem.originalPosition)

                            dragDropListener?.onItemMoved(dragged, draggedIndex, draggedItem.originalPosition,
                                    checkedView, checkedIndex, checkedItem.originalPosition)

                            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)

                            // At most one swap happens per move event.
                            break
                        }
                    }
                }
            }
        }
        return draggedView != null
    }

    class ViewPosition(val view: View, val desiredY: Float, val originalPosition: Int) {

        /**
         * desiredY is compared with Float.compareTo, which matches Float.hashCode, so NaN equals
         * NaN and 0f differs from -0f.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewPosition) return false

            if (view != other.view) return false
            if (desiredY.compareTo(other.desiredY) != 0) return false
            if (originalPosition != other.originalPosition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = view.hashCode()
            result = 31 * result + desiredY.hashCode()
            result = 31 * result + originalPosition
            return result
        }

        override fun toString(): String {
            return "ViewPosition(view=$view, desiredY=$desiredY, originalPosition=$originalPosition)"
        }
    }

    /**
     * Indices are slots among visible children, as held in viewPositions.
     */
    interface DragDropListener {

        fun onDragStarted(
                startIndex: Int, view: View
        )

        fun onItemMoved(
                movedView: View, fromIndex: Int, originalFromIndex: Int,
                otherView: View, otherIndex: Int, originalOtherIndex: Int
        )

        fun onDragEnded(
                draggedView: View, startIndex: Int, endIndex: Int
        )

    }

    class DragLayoutParams : LayoutParams {

        /**
         * Only the width constructor sets this to true. The other constructors leave it false, and
         * the layout's factory methods set it afterwards.
         */
        var draggable: Boolean = false

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        }

        constructor(width: Int) : super(width, ViewGroup.LayoutParams.WRAP_CONTENT) {
            draggable = true
        }

        /**
         * The copy constructors do not carry over draggable from the source params.
         */
        constructor(layoutParams: ViewGroup.LayoutParams) : super(layoutParams) {

        }

        constructor(layoutParams: LinearLayout.LayoutParams) : super(layoutParams) {

        }

    }

    private companion object {
        const val UNSET_INDEX = 0
    }

}
