/*
 * Builds a map pickup marker from an inflated layout with a pin, an ETA block showing minutes, a
 * rotating indicator, and prebook and arrived icons. The companion Property objects wrap the
 * marker's float accessors, so animators can drive the indicator's rotation and the alphas of the
 * indicator, the ETA block and both icons. Each setter forwards to its child view and invalidates
 * the marker.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R

class PickupMarkerView : FrameLayout {

    companion object {
        @JvmField
        val indicatorRotationProperty = object : Property<PickupMarkerView, Float>(Float::class.java, "indicatorRotation") {
            override fun get(view: PickupMarkerView): Float {
                return view.indicatorRotation
            }

            override fun set(view: PickupMarkerView, value: Float) {
                view.indicatorRotation = value
            }
        }

        @JvmField
        val indicatorAlphaProperty = object : Property<PickupMarkerView, Float>(Float::class.java, "indicatorAlpha") {
            override fun get(view: PickupMarkerView): Float {
                return view.indicatorAlpha
            }

            override fun set(view: PickupMarkerView, value: Float) {
                view.indicatorAlpha = value
            }
        }

        @JvmField
        val etaBlockAlphaProperty = object : Property<PickupMarkerView, Float>(Float::class.java, "blockAlpha") {
            override fun get(view: PickupMarkerView): Float {
                return view.etaBlockAlpha
            }

            override fun set(view: PickupMarkerView, value: Float) {
                view.etaBlockAlpha = value
            }
        }

        @JvmField
        val prebookIconAlphaProperty = object : Property<PickupMarkerView, Float>(Float::class.java, "prebookIconAlpha") {
            override fun get(view: PickupMarkerView): Float {
                return view.prebookIconAlpha
            }

            override fun set(view: PickupMarkerView, value: Float) {
                view.prebookIconAlpha = value
            }
        }

        @JvmField
        val arrivedIconAlphaProperty = object : Property<PickupMarkerView, Float>(Float::class.java, "arrivedIconAlpha") {
            override fun get(view: PickupMarkerView): Float {
                return view.arrivedIconAlpha
            }

            override fun set(view: PickupMarkerView, value: Float) {
                view.arrivedIconAlpha = value
            }
        }
    }

    private val pinView: ImageView
    private val etaBlockView: View
    private val etaValueView: TextView
    private val indicatorView: ImageView
    private val prebookIconView: ImageView
    private val arrivedIconView: ImageView

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, 0) {

        LayoutInflater.from(context).inflate(R.layout.widget_location_picker_pickup_marker, this, true)

        // These ids must exist in the layout inflated just above, because each lookup fills a
        // non-null field.
        pinView = findViewById(R.id.location_picker_marker_pin)
        etaBlockView = findViewById(R.id.location_picker_marker_eta_block)
        etaValueView = findViewById(R.id.location_picker_marker_eta_value)
        indicatorView = findViewById(R.id.location_picker_marker_indicator)
        prebookIconView = findViewById(R.id.location_picker_marker_prebook)
        arrivedIconView = findViewById(R.id.location_picker_marker_arrived)

        // The ETA block starts fully transparent and shows only after etaBlockAlpha is raised.
        etaBlockView.alpha = 0f

        invalidate()
    }

    fun setPinDrawable(drawableRes: Int) {
        pinView.setImageResource(drawableRes)
    }

    /**
     * Measured as a fraction of a full turn: 0.25 rotates the indicator 90 degrees, and 1.5 sets
     * 540 degrees, which reads back as 1.5.
     */
    var indicatorRotation: Float
        get() {
            return indicatorView.rotation / 360
        }
        set(value) {
            indicatorView.rotation = value * 360
            invalidate()
        }

    var indicatorAlpha: Float
        get() {
            return indicatorView.alpha
        }
        set(value) {
            indicatorView.alpha = value
            invalidate()
        }

    var etaBlockAlpha: Float
        get() {
            return etaBlockView.alpha
        }
        set(alpha) {
            etaBlockView.alpha = alpha
            invalidate()
        }

    var prebookIconAlpha: Float
        get() {
            return prebookIconView.alpha
        }
        set(alpha) {
            prebookIconView.alpha = alpha
            invalidate()
        }

    var arrivedIconAlpha: Float
        get() {
            return arrivedIconView.alpha
        }
        set(alpha) {
            arrivedIconView.alpha = alpha
            invalidate()
        }

    /**
     * Clamps the shown value to 1..99: zero or a negative value shows 1, 150 shows 99, and 42
     * shows 42.
     */
    fun setEtaInMinutes(etaInMinutes: Int) {
        val etaInMinutesLimited = when (etaInMinutes) {
            in 1..99 -> etaInMinutes
            in Integer.MIN_VALUE..0 -> 1
            else -> 99
        }
        etaValueView.text = etaInMinutesLimited.toString()
        invalidate()
    }
}
