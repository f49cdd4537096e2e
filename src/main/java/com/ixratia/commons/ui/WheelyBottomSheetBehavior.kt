package com.ixratia.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixratia.commons.util.DiagnosticExceptions
import timber.log.Timber

class WheelyBottomSheetBehavior : BottomSheetBehavior<ViewGroup> {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    // Events carrying an out-of-range pointer id are reported and not handled.
    override fun onTouchEvent(parent: CoordinatorLayout, child: ViewGroup, event: MotionEvent): Boolean {
        val eventActionMasked = event.actionMasked
        // Only move and pointer down/up events are checked.
        if (eventActionMasked == MotionEvent.ACTION_MOVE || eventActionMasked == MotionEvent.ACTION_POINTER_DOWN || eventActionMasked == MotionEvent.ACTION_POINTER_UP) {
            val pointerIndex = event.actionIndex
            val pointerId = event.getPointerId(pointerIndex)
            val pointerCount = event.pointerCount
            // A negative id or an index outside 0 until pointerCount is reported as AE192_BrokenPointerId. The event
            // is then left unhandled instead of reaching super.
            if (pointerId < 0 || pointerIndex < 0 || pointerIndex >= pointerCount) {
                val error = DiagnosticExceptions.AE192_BrokenPointerId(
                    "Broken pointer id - pointerId=$pointerId, pointerCount=$pointerCount, action=$eventActionMasked")
                Timber.e(error)
                return false
            }
        }
        return super.onTouchEvent(parent, child, event)
    }
}
