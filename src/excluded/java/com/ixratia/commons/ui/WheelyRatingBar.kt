/*
 * A row of numStars star drawables. The first `rating` stars use the selected drawable and the
 * rest use the plain one. The view's size comes from the plain star's intrinsic size. Touch moves
 * and releases map the x position to a star count, which updates the rating and notifies the
 * listener, and a release also performs a click.
 */
package com.ixratia.commons.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import unnamed.Drawables
import unnamed.Styleables

class WheelyRatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var selectedStar: Drawable = context.getDrawable(Drawables.ic_star_selected)!!
    private var star: Drawable = context.getDrawable(Drawables.ic_star)!!

    /**
     * Set only by touch or by the XML attribute; the attribute value is not clamped to numStars.
     */
    var rating = 0
        private set

    var numStars = 1
        set(value) {
            // A zero or negative count becomes 1, as happens with the attribute default of 0 in
            // init.
            field = if (value > 0) value else 1
            invalidate()
            requestLayout()
        }

    var onRatingClickAction: ((Int) -> Unit)? = null

    var onRatingChangedListener: RatingListener? = null

    init {
        context.obtainStyledAttributes(attrs, Styleables.WheelyRatingBar).apply {
            getDrawable(Styleables.WheelyRatingBar_selectedStar)?.let { selectedStar = it }
            getDrawable(Styleables.WheelyRatingBar_star)?.let { star = it }
            numStars = getInteger(Styleables.WheelyRatingBar_numStars, 0)
            rating = getInteger(Styleables.WheelyRatingBar_rating, 0)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        repeat(numStars) {
            // Each star is drawn at the origin, then the canvas is shifted right by that star's
            // width so the next star starts at its right edge.
            val star = (if (it < rating) selectedStar else star)
            star.setBounds(0, 0, star.intrinsicWidth, star.intrinsicHeight)
            star.draw(canvas)
            canvas.translate(star.intrinsicWidth.toFloat(), 0f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every star is assumed to be as wide as the plain star: 5 stars 40px wide ask for 200px,
        // and resolveSize then fits that to the parent's spec.
        val widthSize = numStars * star.intrinsicWidth
        val heightSize = star.intrinsicHeight
        setMeasuredDimension(
                resolveSize(widthSize, widthMeasureSpec),
                resolveSize(heightSize, heightMeasureSpec)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> updateRating(event.x)
            MotionEvent.ACTION_UP -> {
                updateRating(event.x)
                performClick()
            }
        }
        // Consuming every event, ACTION_DOWN included, is what keeps the later move and up events
        // coming to this view.
        return true
    }

    // A set click action takes over the click; the rating then stays as it is.
    private fun updateRating(x: Float) {
        // The touch position maps to a star count, clamped to 1..numStars. With 40px stars, x=95
        // gives ceil(2.375)=3; x=300 with 5 stars gives 8, clamped to 5; x≤0 gives 1. Listeners
        // then get fromUser=true.
        val rating = ceil(x / star.intrinsicWidth).toInt()
                .let { if (it > 0) (if (it > numStars) numStars else it) else 1 }
        if (rating != this.rating &&
                (onRatingClickAction == null || onRatingClickAction?.invoke(rating) == null)) {
            this.rating = rating
            invalidate()
            onRatingChangedListener?.onRatingChanged(rating, true)
        }
    }

    interface RatingListener {
        fun onRatingChanged(rating: Int, fromUser: Boolean)
    }
}
