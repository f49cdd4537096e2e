/*
 * On a long press, finds the draggable child of the drag-drop layout under the recorded touch-down
 * point and starts dragging it. It stores the child's start coordinates and a snapshot of the
 * draggable children sorted by y, then notifies the layout's listener and gives haptic feedback.
 * If no draggable child is under the touch, it only clears draggedView.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.core.view.children
import unnamed.FloatPairMatcher

class RoutePointLongPressListener(
    val layout: DragDropLinearLayout
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        val draggedView = (0 until layout.childCount)
            .asSequence()
            .map { layout.getChildAt(it) }
            .filter { (it.layoutParams as DragDropLinearLayout.LayoutParams).draggable }
            .find {
                // A child that is a FloatPairMatcher decides the hit itself, and the bounds check
                // is skipped.
                if (it is FloatPairMatcher) {
                    return@find it.matches(layout.touchDownX, layout.touchDownY)
                }

                // view bounds in the parent's coordinates, like the touch point
                val rect = layout.hitRect
                // getHitRect fills the layout's shared rect in place, and every edge counts as a
                // hit.
                it.getHitRect(rect)
                layout.touchDownX >= rect.left && layout.touchDownX <= rect.right
                        && layout.touchDownY >= rect.top && layout.touchDownY <= rect.bottom
            }

        layout.draggedView = draggedView

        draggedView?.let { view ->
            layout.viewStartX = view.x
            layout.viewStartY = view.y
            // Sorting by y puts the positions in screen order. For example, a child at index 3
            // with y 0 comes first.
            layout.itemPositions = layout.children
                .filter { (it.layoutParams as DragDropLinearLayout.LayoutParams).draggable }
                .map { DragDropLinearLayout.ViewPosition(it, it.y, layout.indexOfChild(it)) }
                .sortedBy { it.desiredY }
                .toCollection(ArrayList())
            // This is set before the listener call, which receives it.
            layout.dragStartPosition = layout.indexOf(view)
            layout.dragDropListener?.onDragStart(layout.dragStartPosition, view)

            layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }
}
