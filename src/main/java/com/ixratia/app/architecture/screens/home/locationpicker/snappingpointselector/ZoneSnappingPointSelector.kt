/*
 * Shows a vertical list of snapping points in which the row resting on the list's top padding
 * counts as selected. setSnappingPoints submits rows and, after the next layout, scrolls to a
 * default row; the private scroll listener recolors rows as they near that line and picks a row to
 * snap to once scrolling stops. Both paths end in scrollAndSelect, which records the selection at
 * once and posts the scroll and the onSnappingPointSelected call to run later, firing the callback
 * only when the id differs from a previously recorded, non-null selection.
 */
package com.ixratia.app.architecture.screens.home.locationpicker.snappingpointselector

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.graphics.ColorUtils
import com.ixratia.wheely.R

import kotlin.math.max
import kotlin.math.min

import unnamed.AddressMapper
import unnamed.ItemsAdapter
import unnamed.SnappingPoint
import unnamed.SnappingPointItem
import unnamed.SnappingPointViewHolder
import unnamed.inflateInto

/**
 * A snapping point selector.
 */
internal class ZoneSnappingPointSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The handler for selected snapping point.
     */
    var onSnappingPointSelected: ((String) -> Unit)? = null

    private val adapter = ItemsAdapter<SnappingPointViewHolder>()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private val recyclerView: RecyclerView
    private val scrollListener: SnappingPointScrollListener
    private val addressMapper = AddressMapper()
    /**
     * Last id passed to scrollAndSelect; it is null right after new points are set, which keeps
     * the next selection from being reported.
     */
    private var selectedPoint: String? = null

    init {
        inflateInto(R.layout.view_zone_snapping_point_selector)
        recyclerView = findViewById(R.id.recyclerView)
        // The build's adapter takes each row's holder from its item (SnappingPointItem), so the
        // first commit's SnappingPointViewHolderFactory(this) has no place here.
        // paddingTop is read once here; later padding changes do not reach the listener.
        scrollListener = SnappingPointScrollListener(
            context,
            ::scrollAndSelect,
            recyclerView.paddingTop,
            adapter,
            layoutManager
        )

        // Inside run, this is the RecyclerView, so the labeled receiver is needed to reach the
        // selector's own layout manager and adapter rather than the view's properties.
        recyclerView.run {
            layoutManager = this@ZoneSnappingPointSelector.layoutManager
            setHasFixedSize(true)
            adapter = this@ZoneSnappingPointSelector.adapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Builds up to two actions: a scroll only for a non-null, non-negative position, and a
     * callback only on a real change of selection; when either exists, both run together in one
     * posted Runnable, scroll first.
     */
    private fun scrollAndSelect(position: Int?, id: String) {
        val scrollAction =
            position?.takeIf { it >= 0 }?.let {
                Runnable {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        it,
                        recyclerView.paddingTop
                    )
                }
            }

        val pointChangedHandler =
            selectedPoint?.takeIf { it != id }?.let {
                onSnappingPointSelected?.let { Runnable { it(id) } }
            }

        // Recorded before the posted work runs, so a second call with the same id, even before
        // that post runs, produces no further callback.
        selectedPoint = id

        if (scrollAction != null || pointChangedHandler != null) {
            Runnable {
                scrollAction?.run()
                pointChangedHandler?.run()
            }.also(recyclerView::post)
        }
    }

    fun setSnappingPoints(points: List<SnappingPoint>, selectedZoneId: SnappingPoint?) {
        val items = points.map { SnappingPointItem(it, addressMapper.map(it.id)) }
        adapter.submit(items)

        // indexOfFirst gives -1 for a missing or null zone, and takeIf turns both -1 and 0 into 0;
        // a match at index 2 stays 2, while no match falls back to the first row.
        val defaultPosition =
            points.indexOfFirst { p -> p.id == selectedZoneId?.id }
                .takeIf { it > 0 } ?: 0

        selectedPoint = null

        // Waits for the next layout so rows exist to scroll to; the listener removes itself, so
        // this runs once per call, and points must be non-empty by then for the index lookup.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                scrollAndSelect(defaultPosition, points[defaultPosition].id)
                scrollListener.updateVisibleItems(scrollListener.paddingTop)
            }
        })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Suppressing layout while disabled also stops the list from scrolling.
        recyclerView.suppressLayout(!enabled)
    }

    private class SnappingPointScrollListener(
        context: Context,
        private val scrollAndSelect: (Int?, String) -> Unit,
        val paddingTop: Int,
        private val adapter: ItemsAdapter<SnappingPointViewHolder>,
        private val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        private val selectedColor = context.getColor(R.color.textMain)
        private val selectedColorStateList = ColorStateList.valueOf(selectedColor)
        private val selectedSubtitleColor = context.getColor(R.color.textSecondary)
        private val selectedSubtitleColorStateList = ColorStateList.valueOf(selectedSubtitleColor)
        private val unselectedColor = context.getColor(R.color.textSecondary)
        private val unselectedColorStateList = ColorStateList.valueOf(unselectedColor)
        private var scrollDirection: ScrollDirection = ScrollDirection.NONE

        /**
         * Only an idle list is snapped; on an empty list the first visible position is
         * NO_POSITION, no view is found and nothing happens.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleItemView: View? = layoutManager.findViewByPosition(firstVisiblePosition)
            if (firstVisibleItemView != null) {
                // A row already resting on the snap line is selected without scrolling.
                if (firstVisibleItemView.top == paddingTop) {
                    val pointId =
                        (adapter.getItem(firstVisiblePosition) as SnappingPointItem).info.id
                    scrollAndSelect(null, pointId)
                } else {
                    // The row's top as a share of the padding decides between this row and the
                    // next: with paddingTop 100 and top 50, the share 0.5 is below DOWN's 0.6, so
                    // after a positive dy the next row is chosen if laid out, while after UP (0.4)
                    // this row stays.
                    val itemVisibleFraction = firstVisibleItemView.top.toFloat() / paddingTop
                    var fixedPosition = firstVisiblePosition
                    if (itemVisibleFraction < scrollDirection.fraction &&
                        layoutManager.findViewByPosition(firstVisiblePosition + 1) != null
                    ) {
                        fixedPosition += 1
                    }
                    val pointId = (adapter.getItem(fixedPosition) as SnappingPointItem).info.id
                    scrollAndSelect(fixedPosition, pointId)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollDirection = when {
                dy > 0 -> ScrollDirection.DOWN
                dy < 0 -> ScrollDirection.UP
                else -> ScrollDirection.NONE
            }
            updateVisibleItems(paddingTop)
        }

        private fun updateItemColors(showAreaHeight: Int, view: View) {
            // The fraction rises from 0 to 1 as the top crosses the fade area, then falls back to
            // 0 over one row height below it: with showAreaHeight 100 and height 50, top 50 gives
            // 0.5, top 100 gives 1 and top 125 gives 0.5; negative tops and tops past that range
            // give 0.
            val fraction = when (view.top) {
                in 0 until showAreaHeight ->
                    min(1f, view.top.toFloat() / showAreaHeight)
                in showAreaHeight..showAreaHeight + view.height ->
                    1 - max(
                        0f,
                        min(1f, (view.top - showAreaHeight).toFloat() / view.height)
                    )
                else ->
                    0f
            }

            val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
            // Exact 0 and 1 reuse the prebuilt color lists; anything between is blended from the
            // unselected to the selected color.
            titleTextView.setTextColor(
                when (fraction) {
                    0f -> unselectedColorStateList
                    1f -> selectedColorStateList
                    else -> ColorStateList.valueOf(ColorUtils.blendARGB(unselectedColor, selectedColor, fraction))
                }
            )

            val subtitleTextView =
                view.findViewById<TextView>(R.id.subtitleTextView)
                    .takeIf { it.visibility == View.VISIBLE }
            subtitleTextView?.setTextColor(
                when (fraction) {
                    0f -> unselectedColorStateList
                    1f -> selectedSubtitleColorStateList
                    else -> ColorStateList.valueOf(
                        ColorUtils.blendARGB(unselectedColor, selectedSubtitleColor, fraction)
                    )
                }
            )
        }

        /**
         * Only the first visible row and the two after it are recolored; rows further down keep
         * whatever colors they last had.
         */
        fun updateVisibleItems(showAreaHeight: Int) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            layoutManager.findViewByPosition(firstVisiblePosition)?.also { updateItemColors(showAreaHeight, it) }
            layoutManager.findViewByPosition(firstVisiblePosition + 1)?.also { updateItemColors(showAreaHeight, it) }
            layoutManager.findViewByPosition(firstVisiblePosition + 2)?.also { updateItemColors(showAreaHeight, it) }
        }

        /**
         * Thresholds compared against the visible share in onScrollStateChanged; a lower value
         * makes stepping to the next row less likely.
         */
        private enum class ScrollDirection(val fraction: kotlin.Float) {
            UP(0.4f),
            DOWN(0.6f),
            NONE(0.5f);
        }
    }
}
