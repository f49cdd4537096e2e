/*
 * A thin horizontal bar drawn directly on a canvas in two modes. In determinate mode, onDraw
 * splits the padded width at progress into a filled and an unfilled rectangle. In intermediate
 * mode, a looping ValueAnimator's fraction slides a three-stop gradient across the bar. Colour and
 * size setters invalidate to redraw, and onSizeChanged derives the animation duration from the
 * width. Detaching the view or leaving intermediate mode ends the animator.
 */
package com.ixratia.uilib.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.ixratia.wheely.R
import unnamed.InitFlag
import unnamed.ViewExtensions2

class WheelyHorizontalProgressBar : View {

    @ColorInt private var filledColor   : Int = ViewExtensions2.getColorFromAttr(R.color.base_indicator_progress, this)
        set(value) { field = value ; invalidate() }

    @ColorInt private var unfilledColor : Int = ViewExtensions2.getColorFromAttr(R.color.base_background_tertiary, this)
        set(value) { field = value ; invalidate() }

    /**
     * Changing either gradient colour rebuilds gradientArray as sides, center, sides, and that
     * setter triggers the redraw.
     */
    @ColorInt private var gradientCenterColor           : Int = ViewExtensions2.getColorFromAttr(R.color.transparent, this)
        set(value) { field = value ;  gradientArray = intArrayOf(gradientSidesColor, value, gradientSidesColor) }

    @ColorInt private var gradientSidesColor            : Int = ViewExtensions2.getColorFromAttr(R.color.transparent, this)
        set(value) { field = value ; gradientArray = intArrayOf(value, gradientCenterColor, value) }

    /**
     * Initializers assign fields directly, so this starting array uses the default colours; later
     * changes arrive through the two colour setters.
     */
    @ColorInt private var gradientArray: IntArray = intArrayOf(gradientSidesColor, gradientCenterColor, gradientSidesColor)
        set(value) { field = value ; invalidate() }

    var progressBarHeight = ViewExtensions2.dpFloatToPx(this, 2f)
        set(value) { field = value ; invalidate() }

    /** Value between 0f and 1f  */
    var progress: Float = 0f
        set(value) {
            // Values outside 0..1 throw IllegalStateException, including a bad XML value read
            // during construction.
            check(value in 0f..1f)
            field = value
            invalidate()
        }

    var intermediate = false
        set(value) {
            // Redraws only on a real change; starting or ending the animator is left to onDraw.
            if (field != value) {
                field = value
                invalidate()
            }
        }
    /**
     * Latest animator value in 0..1, read by onDraw to position the gradient.
     */
    private var animationFraction = 0f
    private var intermediateAnimator: ValueAnimator? = null
    /**
     * Zero until the first onSizeChanged supplies a width.
     */
    private var animationDuration: Long = 0L

    /**
     * Paint and Rect are reused on every draw and reconfigured before each rectangle.
     */
    private val paint = Paint()
    private val bounds: Rect = Rect()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelyHorizontalProgressBar,0,0)

        filledColor                 = a.getColor(0, filledColor)
        unfilledColor               = a.getColor(6, unfilledColor)
        gradientCenterColor         = a.getColor(1, gradientCenterColor)
        gradientSidesColor          = a.getColor(2, gradientSidesColor)
        progress                    = a.getFloat(4, progress)
        intermediate                = a.getBoolean(3, intermediate)
        progressBarHeight           = a.getDimension(5, progressBarHeight)

        a.recycle()
    }

    override fun onDetachedFromWindow() {
        // Ending the looping animator stops it invalidating a detached view; a new one is created
        // on the next intermediate draw.
        intermediateAnimator?.end()
        intermediateAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The sweep moves at 300 px of content width per second, e.g. 600 px of content gives 2000
        // ms; a running animator takes the new duration.
        animationDuration = ((w -paddingEnd -paddingStart) / 300f * 1000).toLong()
        intermediateAnimator?.duration = animationDuration
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width takes the spec size in every mode, while height ignores the spec and uses
        // progressBarHeight truncated to whole pixels.
        val height = progressBarHeight.toInt()
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val isIntermediate = intermediate
        val availableWidth = width - paddingEnd - paddingStart
        val paint = paint
        val bounds = bounds

        if (isIntermediate) {
            // A new animator starts only while InitFlag.INITIALIZED is false and none is running;
            // otherwise the bar draws at the last fraction.
            if (!InitFlag.INITIALIZED.get()) {
                if (intermediateAnimator?.isRunning != true) {
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener { animationFraction = it.animatedValue as Float; invalidate() }
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE
                        duration = animationDuration
                        intermediateAnimator = this
                    }.start()
                }
            }

            // start runs from -availableWidth to +availableWidth as the fraction goes from 0 to 1;
            // at 0.5 the gradient exactly spans the content, e.g. 300 px of content gives start 0.
            val start = -availableWidth + (2 * availableWidth * animationFraction)
            // With a shader set, the paint colour contributes only its alpha, so opaque black
            // leaves the gradient colours as given.
            paint.color = ViewExtensions2.getColorFromAttr(R.color.black, this)
            // CLAMP extends the edge colour beyond the gradient span, so the rest of the bar shows
            // gradientSidesColor.
            paint.shader = LinearGradient(paddingStart + start, 0f, paddingStart + start + availableWidth, 0f, gradientArray, null, Shader.TileMode.CLAMP)
            bounds.set(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
            canvas.drawRect(bounds, paint)

        } else {
            // Leaving intermediate mode stops the loop on the next draw.
            intermediateAnimator?.end()
            intermediateAnimator = null

            // The shader must be cleared, or it would override the solid colours below.
            paint.shader = null
            paint.color = filledColor
            // Split point example: 200 px of content, 10 px start padding and progress 0.25 give a
            // filled span of 10 to 60, with the unfilled part starting at 60.
            bounds.set(paddingStart, paddingTop, (paddingStart + availableWidth * progress).toInt(), height - paddingBottom)
            canvas.drawRect(bounds, paint)

            paint.color = unfilledColor
            bounds.set((paddingStart + availableWidth * progress).toInt(), paddingTop, width - paddingEnd, height - paddingBottom)
            canvas.drawRect(bounds, paint)
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}
