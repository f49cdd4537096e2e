/*
 * A star rating view that draws numStars stars in a row, filled up to the shown rating. Touches
 * map an x position to a star through ratingForX. While a finger is down, that value is only
 * previewed in hoverRating. On release it is committed either through onRatingClickAction or by
 * setting rating and notifying onRatingChangedListener. onMeasure and onDraw both space each star
 * by its intrinsic width plus starPadding.
 */
package com.ixratia.uilib.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.roundToInt
import unnamed.R
import unnamed.getDrawableCompat

class WheelyRatingBar(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    private var selectedStar: Drawable = context.getDrawableCompat(R.drawable.star_m)
    private var star: Drawable = context.getDrawableCompat(R.drawable.star_m_grey_300)
    var numStars = 1
        set(value) {
            // Counts of zero or less become 1, so the default of 0 read in init also yields one
            // star.
            field = if (value > 0) value else 1
            invalidate()
            requestLayout()
        }
    private var starPadding = 0f
    var rating = 0
        private set
    var onRatingChangedListener: OnRatingChangedListener? = null

    /**
     * Rating drawn during a touch gesture. It is null when no gesture is in progress, and then
     * onDraw falls back to rating.
     */
    private var hoverRating: Int? = null

    var onRatingClickAction: ((rating: Int) -> Unit)? = null

    init {
        val attributeSet = R.styleable.WheelyRatingBar
        val a = context.obtainStyledAttributes(attrs, attributeSet, 0, 0)
        try {
            a.getDrawable(R.styleable.WheelyRatingBar_selectedStar)?.let {
                selectedStar = it
            }
            a.getDrawable(R.styleable.WheelyRatingBar_star)?.let { star = it }
            numStars = a.getInteger(R.styleable.WheelyRatingBar_numStars, 0)
            // This is not checked against numStars; a larger value simply fills every star in
            // onDraw.
            rating = a.getInteger(R.styleable.WheelyRatingBar_rating, 0)
            starPadding = a.getDimension(R.styleable.WheelyRatingBar_starPadding, 0f)
        } finally {
            a.recycle()
        }
    }

    fun ratingForX(x: Float): Int {
        // Touch x maps to a 1-based star, with the full padding added per star. For example, with
        // 40px stars, 8px padding and x = 90: ceil(90 / 48) = 2. The result is clamped to
        // 1..numStars.
        val touchRating = ceil(x / (star.intrinsicWidth + starPadding)).toInt()
        return when {
            touchRating <= 0 -> 1
            touchRating > numStars -> numStars
            else -> touchRating
        }
    }

    /**
     * Unlike the touch path, this always sets rating, calls the listener as from the user, and
     * calls the click action, even when the value is unchanged.
     */
    fun setAndDispatchRating(rating: Int) {
        this.rating = rating
        invalidate()
        onRatingChangedListener?.onRatingChanged(rating, true)
        onRatingClickAction?.invoke(rating)
    }

    override fun onDraw(canvas: Canvas) {
        val rating = hoverRating ?: rating

        // Each star is drawn at the origin and the canvas is then shifted right, so star i lands
        // at i times (width + padding). With rating 3 of 5, indices 0 to 2 use selectedStar.
        for (i in 0 until numStars) {
            val drawable = if (i < rating) selectedStar else star
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            canvas.translate(drawable.intrinsicWidth + starPadding, 0f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Padding only goes between stars. For example, 5 stars of 40px with 8px padding give 200
        // + 32 = 232px before resolveSize applies the parent's constraint.
        val width = star.intrinsicWidth * numStars + (starPadding * (numStars - 1)).roundToInt()
        val height = star.intrinsicHeight
        setMeasuredDimension(
            View.resolveSize(width, widthMeasureSpec),
            View.resolveSize(
                height,
                heightMeasureSpec
            )
        )
    }

    fun updateHoverRating(event: MotionEvent) {
        // This compares against the value currently drawn, so a redraw happens only when the star
        // under the finger changes.
        val oldHoverRating = hoverRating ?: rating
        hoverRating = ratingForX(event.x)
        if (oldHoverRating != hoverRating) {
            invalidate()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from intercepting the drag, so MOVE and UP keep
                // arriving here.
                parent.requestDisallowInterceptTouchEvent(true)
                updateHoverRating(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                // Cancel drops the preview without touching rating or calling any listener.
                hoverRating = null
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                // Falls back to ratingForX in case no DOWN or MOVE has set a hover value.
                val newRating = hoverRating ?: ratingForX(event.x)
                hoverRating = null
                invalidate()
                if (rating != newRating) {
                    // The click action, when set, takes over from updating the rating directly
                    onRatingClickAction?.invoke(newRating) ?: run {
                        rating = newRating
                        onRatingChangedListener?.onRatingChanged(newRating, true)
                    }
                }

                performClick()
            }
            MotionEvent.ACTION_MOVE -> {
                updateHoverRating(event)
            }
        }
        // Consuming every event, DOWN included, is what keeps the rest of the gesture coming to
        // this view.
        return true
    }

    /**
     * Like setAndDispatchRating, but without the click action and with the caller's fromUser flag.
     * The listener fires even when the value is unchanged.
     */
    fun updateRating(rating: Int, fromUser: Boolean) {
        this.rating = rating
        invalidate()
        onRatingChangedListener?.onRatingChanged(rating, fromUser)
    }

    interface OnRatingChangedListener {
        fun onRatingChanged(rating: Int, fromUser: Boolean)
    }
}
