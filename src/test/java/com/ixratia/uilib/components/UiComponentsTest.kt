package com.ixratia.uilib.components

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.app.design.WheelyToolbar
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiComponentsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null)

    /** Measures and lays the view out at the given width and draws it into a bitmap. */
    private fun draw(view: View, width: Int): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun cellFromLayoutShowsTitleChevronAndDimsWhenDisabled() {
        val cell = inflate(R.layout.item_rebook).findViewById<Cell>(R.id.rebook_same)
        cell.title = "A → B"
        val title = cell.findViewById<TextView>(R.id.cell_title)
        assertEquals("A → B", title.text.toString())
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.cell_chevron).visibility)
        // no subtitle attribute: the subtitle takes no space
        assertEquals(View.GONE, cell.findViewById<View>(R.id.cell_subtitle).visibility)
        cell.isEnabled = false
        assertEquals(0.38f, cell.textContent.alpha, 0f)
        assertTrue(draw(cell, 320).height > 1)
    }

    @Test
    fun textButtonTakesItsAppearanceFromTheLayout() {
        val button = inflate(R.layout.wheely_dialog_popup)
            .findViewById<WheelyTextButton>(R.id.dialog_popup_primary_button)
        // dialog_black: white text on the black background
        assertEquals(context.getColor(R.color.white), button.currentTextColor)
        button.isEnabled = false
        assertEquals(0.24f, button.alpha, 0f)
        button.text = "OK"
        draw(button, 200)
    }

    @Test
    fun editTextSetsTextWithoutNotifyingItsWatchers() {
        val input = inflate(R.layout.bottomsheet_comment).findViewById<ReduxEditText>(R.id.comment_comment_input)
        val seen = ArrayList<String>()
        input.addWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { seen += s.toString() }
        })
        input.setTextSuppressingWatchers("late pickup")
        assertEquals("late pickup", input.text.toString())
        assertTrue(seen.isEmpty())
        // cursor_at_end_by_default is set in the layout
        assertEquals(11, input.selectionStart)
        input.setTextSuppressingWatchers("gate 3", withSuppressChecking = false)
        assertEquals(listOf("gate 3"), seen)
        draw(input, 300)
    }

    @Test
    fun ratingBarMeasuresItsStarsAndTakesTheTouchedRating() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.numStars, "5")
            .addAttribute(R.attr.starPadding, "8px")
            .build()
        val bar = WheelyRatingBar(context, attrs)
        FrameLayout(context).addView(bar)
        val ratings = ArrayList<Pair<Int, Boolean>>()
        bar.onRatingChangedListener = object : WheelyRatingBar.OnRatingChangedListener {
            override fun onRatingChanged(rating: Int, fromUser: Boolean) { ratings += rating to fromUser }
        }
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val star = context.getDrawable(R.drawable.star_m)!!.intrinsicWidth
        assertEquals(star * 5 + 8 * 4, bar.measuredWidth)
        // a touch on the third star (each step is a star plus half the padding)
        val x = (star + 4) * 2 + 1f
        val now = SystemClock.uptimeMillis()
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0))
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1f, 0))
        assertEquals(3, bar.rating)
        assertEquals(listOf(3 to true, 3 to false), ratings)
        bar.layout(0, 0, bar.measuredWidth, bar.measuredHeight)
        bar.draw(Canvas(Bitmap.createBitmap(bar.measuredWidth, bar.measuredHeight, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun horizontalProgressBarFillsItsProgressShare() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hpb_filledColor, "#FFFF0000")
            .addAttribute(R.attr.hpb_unfilledColor, "#FF0000FF")
            .addAttribute(R.attr.hpb_progress, "0.25")
            .addAttribute(R.attr.hpb_progressBarHeight, "4px")
            .build()
        val bar = WheelyHorizontalProgressBar(context, attrs)
        val bitmap = draw(bar, 200)
        assertEquals(4, bar.measuredHeight)
        assertEquals(Color.RED, bitmap.getPixel(10, 2))
        assertEquals(Color.BLUE, bitmap.getPixel(150, 2))
        assertThrows(IllegalStateException::class.java) { bar.progress = 1.5f }
    }

    @Test
    fun toolbarFromLayoutShowsItsIconAndCreatesTheActionOnDemand() {
        val toolbar = inflate(R.layout.activity_checkout_three_d_secure)
            .findViewById<WheelyToolbar>(R.id.checkout_toolbar)
        assertTrue(toolbar.icon != null)
        toolbar.title = "3-D Secure"
        var clicks = 0
        toolbar.setActionText(R.string.button_cancel) { clicks++ }
        val action = toolbar.findViewById<TextView>(R.id.toolbar_action_text)
        assertEquals(context.getString(R.string.button_cancel), action.text.toString())
        action.performClick()
        assertEquals(1, clicks)
        toolbar.clearActionText()
        assertEquals(View.GONE, action.visibility)
        assertTrue(draw(toolbar, 360).height > 1)
    }
}
