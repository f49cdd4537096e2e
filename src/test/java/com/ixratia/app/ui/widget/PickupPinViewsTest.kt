package com.ixratia.app.ui.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView
import com.ixratia.wheely.R
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import unnamed.DateFormatting
import unnamed.MarkerState
import unnamed.PickupStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickupPinViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun runAnimations() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun draw(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(Canvas(Bitmap.createBitmap(300, maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)))
    }

    private fun PinPickupFixedView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun PinPickupFixedView.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun pinPickupShowsEachStatusAndAnimatesThroughNeutral() {
        val pin = PinPickupFixedView(context, null)
        pin.applyState(PickupStatus.EtaStatus(5), isEndState = false, force = false)
        draw(pin)
        // the pointer dot (a CircleView at its exact 8dp) measures to its size, no spec mode bits in the measured state
        assertEquals(0, pin.measuredState)
        assertEquals(true, pin.shown(R.id.pickup_fixed_pin_overlay_eta))
        assertEquals(false, pin.shown(R.id.pickup_fixed_pin_overlay_no_data))
        assertEquals("5", pin.text(R.id.pickup_fixed_pin_overlay_eta_value))

        // Another kind of status goes through the neutral pin: ETA -> neutral, then neutral -> arrived.
        pin.setStateAnimated(PickupStatus.ArrivedStatus)
        runAnimations()
        assertEquals(PickupStatus.ArrivedStatus, pin.currentState)
        assertEquals(false, pin.shown(R.id.pickup_fixed_pin_overlay_eta))
        assertEquals(true, pin.shown(R.id.pickup_fixed_pin_overlay_arrived))
        assertEquals(1f, pin.overlayArrivedAlpha)
        assertEquals(null, pin.nextAnimationForPickupPinOnMap)

        // A pickup time replaces the pin with the time and date texts.
        val time = LocalDateTime.of(2026, 5, 4, 9, 30)
        pin.setStateAnimated(PickupStatus.PickupTimeStatus(time))
        runAnimations()
        assertEquals(false, pin.shown(R.id.pickup_fixed_pin_pickup))
        assertEquals(true, pin.shown(R.id.pickup_fixed_pin_overlay_pickup_time))
        assertEquals(DateFormatting.formatTime(context, time), pin.text(R.id.pickup_fixed_pin_overlay_pickup_time_time))
        assertEquals(DateFormatting.formatMediumDate(context, time), pin.text(R.id.pickup_fixed_pin_overlay_pickup_time_date))
        draw(pin)
    }

    @Test
    fun pinPickupEtaChangeCrossFadesTheNumber() {
        val pin = PinPickupFixedView(context, null)
        pin.applyState(PickupStatus.EtaStatus(5), isEndState = false, force = false)
        pin.setStateAnimated(PickupStatus.EtaStatus(7))
        runAnimations()
        assertEquals("7", pin.text(R.id.pickup_fixed_pin_overlay_eta_value))
        assertEquals(null, pin.nextAnimationForPickupPinOnMap)
        // Setting the same target again changes nothing.
        pin.setStateAnimated(PickupStatus.EtaStatus(7))
        assertEquals(null, pin.nextAnimationForPickupPinOnMap)
    }

    @Test
    fun pickupMarkerShowsItsStates() {
        val marker = PickupFixedMarkerView(context, null)
        marker.setState(MarkerState.Eta(120), false)
        draw(marker)
        val big = marker.findViewById<View>(R.id.location_picker_marker_pin_big)
        val small = marker.findViewById<View>(R.id.location_picker_marker_pin_small)
        val eta = marker.findViewById<View>(R.id.location_picker_marker_eta_block)
        assertEquals(View.VISIBLE, big.visibility)
        assertEquals(View.VISIBLE, eta.visibility)
        assertEquals(View.GONE, small.visibility)
        assertEquals("99", marker.findViewById<TextView>(R.id.location_picker_marker_eta_value).text.toString())

        // Animated: the pin shrinks while the map moves.
        marker.setState(MarkerState.Moving, true)
        runAnimations()
        assertEquals(MarkerState.Moving, marker.getCurrentState())
        assertEquals(View.GONE, big.visibility)
        assertEquals(View.GONE, eta.visibility)
        assertEquals(View.VISIBLE, small.visibility)
        assertEquals(1f, small.alpha)

        // Searching spins the indicator until another state hides it.
        val indicator = marker.findViewById<View>(R.id.location_picker_marker_indicator)
        marker.setState(MarkerState.Searching, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(true, indicator.rotation > 0f)
        marker.setState(MarkerState.Idle, false)
        assertEquals(View.GONE, indicator.visibility)
    }
}
