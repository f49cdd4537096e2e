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
import android.graphics.drawable.ShapeDrawable
import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixratia.app.design.PassengerBadge
import com.ixratia.app.ui.DeleteBackgroundView
import com.ixratia.app.ui.widget.PageIndicatorView
import com.ixratia.app.design.WheelyToolbar
import com.ixratia.app.ui.widget.DateButton
import com.ixratia.app.ui.widget.FitToWidthTextView
import com.ixratia.uilib.widget.WheelyImageView
import com.ixratia.uilib2.atoms.Handle
import com.ixratia.uilib2.atoms.Spacer
import com.ixratia.uilib2.particles.Text
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
    fun eachKindInflatesFromXmlWithItsAttributesAndDraws() {
        // one small layout per kind (src/test/res/layout); the uilib2 views read their attrs by the numeric ids
        // of unnamed/StyleableAttrs3 (0x7f04…), which the build gives the attrs (AttrTypeSwap, public.xml)
        val cell = inflate(R.layout.test_ui_cell) as com.ixratia.uilib2.components.SmallCell
        assertEquals("Gate 4", cell.title.toString())
        assertEquals("Terminal B", cell.detail.toString())
        val button = inflate(R.layout.test_ui_button) as com.ixratia.uilib2.components.PillButton
        assertEquals("Later", button.title.toString())
        assertTrue(button.icon != null)
        val toolbar = inflate(R.layout.test_ui_toolbar) as WheelyToolbarV2
        assertEquals("Receipts", toolbar.title.toString())
        assertTrue(toolbar.navigationIcon != null)
        assertEquals("Done", toolbar.actionText.toString())
        val input = inflate(R.layout.test_ui_edit_text) as ReduxEditText
        assertTrue(input.cursorAtEndByDefault)
        val bar = inflate(R.layout.test_ui_rating_bar) as WheelyRatingBar
        assertEquals(4 to 2, bar.numStars to bar.rating)
        val progress = inflate(R.layout.test_ui_progress) as WheelyHorizontalProgressBar
        assertEquals(0.25f, progress.progress, 0f)
        for (view in listOf(cell, button, toolbar, input, bar)) {
            val bitmap = draw(view, 320)
            assertTrue(view.javaClass.simpleName, (0 until bitmap.width).any { x ->
                (0 until bitmap.height).any { y -> Color.alpha(bitmap.getPixel(x, y)) != 0 } })
        }
        assertEquals(Color.RED, draw(progress, 200).getPixel(10, 2))
    }

    @Test
    fun bigButtonTakesItsTitleAndSubtitleFromXmlAndHidesTheTitleWhileInProgress() {
        val button = inflate(R.layout.test_ui_big_button) as com.ixratia.uilib2.components.BigButton
        assertEquals("Order", button.title.toString())
        assertEquals("Pickup in 3 min", button.subtitle.toString())
        assertTrue(button.showSubtitle)
        val bitmap = draw(button, 320)
        assertTrue((0 until bitmap.width).any { x -> (0 until bitmap.height).any { y -> Color.alpha(bitmap.getPixel(x, y)) != 0 } })
        // progress takes the title's place and disables the button; the subtitle can still be switched after it
        button.showProgress = true
        assertFalse(button.isEnabled)
        assertEquals(3, button.childCount)
        assertEquals(View.GONE, button.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, button.getChildAt(2).visibility)
        button.showSubtitle = false
        assertEquals(View.GONE, button.getChildAt(1).visibility)
        draw(button, 320)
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
        // a touch on the right part of the third star (each step is a star plus the padding)
        val x = (star + 8) * 2 + star - 1f
        val now = SystemClock.uptimeMillis()
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0))
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1f, 0))
        // a cancelled gesture on the first star commits nothing
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        assertEquals(3, bar.rating)
        assertEquals(listOf(3 to true), ratings)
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
    fun chatLoadingIndicatorFillsItsShareFromTheTop() {
        val indicator = com.ixratia.commons.chat.LoadingIndicator(context, null)
        fun drawn(): Bitmap {
            indicator.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            indicator.layout(0, 0, 200, 200)
            return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).also { indicator.draw(Canvas(it)) }
        }
        val text = context.getColor(R.color.base_text_primary)
        // the ring leaves a small disc at the centre, which the wedge fills from the top, clockwise
        assertEquals(Color.TRANSPARENT, drawn().getPixel(101, 98))
        indicator.fraction = 0.25f
        val quarter = drawn()
        assertEquals(text, quarter.getPixel(101, 98))
        assertEquals(Color.TRANSPARENT, quarter.getPixel(98, 98))
        assertEquals(text, quarter.getPixel(100, 2))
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

    @Test
    fun listItemTakesItsTitleLayoutSizeAndDividersFromAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.wli_titleStyle, "editable_title3")
            .addAttribute(R.attr.wli_titleText, "Gate 4")
            .addAttribute(R.attr.wli_subtitleStyle, "footnote")
            .addAttribute(R.attr.wli_subtitleText, "Terminal B")
            .addAttribute(R.attr.wli_type, "small")
            .addAttribute(R.attr.wli_chevronVisible, "true")
            .addAttribute(R.attr.wli_topDividerVisible, "false")
            .build()
        val item = WheelyListItem(context, attrs)
        // the editable title style inflates an editor, which `input` hands out
        assertTrue(item.titleView is EditText)
        assertEquals("Gate 4", item.input.text.toString())
        assertTrue(item.subtitleIsVisible)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.list_item_chevron).visibility)
        assertFalse(item.topDividerIsVisible)
        assertTrue(item.bottomDividerIsVisible)
        item.setAutoVisibleSubtitle(" ")
        assertFalse(item.subtitleIsVisible)
        assertTrue(draw(item, 320).height > 1)
        // a plain title style gives no editor; no title style at all is refused
        val plain = WheelyListItem(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.wli_titleStyle, "body").addAttribute(R.attr.wli_subtitleStyle, "body").build())
        assertFalse(plain.subtitleIsVisible)
        assertThrows(IllegalStateException::class.java) { plain.input }
        assertThrows(IllegalStateException::class.java) {
            WheelyListItem(context, Robolectric.buildAttributeSet().addAttribute(R.attr.wli_subtitleStyle, "body").build())
        }
    }

    @Test
    fun codeInputTakesAtMostFourDigitsAndMovesTheActiveCell() {
        val input = ConfirmCodeInputView(context, null)
        val values = ArrayList<String>()
        input.onValueChangedListener = { values += it }
        fun key(code: Int) = input.onKeyUp(code, KeyEvent(KeyEvent.ACTION_UP, code))
        key(KeyEvent.KEYCODE_1)
        key(KeyEvent.KEYCODE_2)
        val cells = (0 until 4).map { input.getChildAt(it) as CodeNumberView }
        assertEquals(listOf(CodeNumberView.State.ENTERED, CodeNumberView.State.ENTERED,
            CodeNumberView.State.ACTIVE, CodeNumberView.State.NOT_ENTERED), cells.map { it.state })
        key(KeyEvent.KEYCODE_3)
        key(KeyEvent.KEYCODE_4)
        key(KeyEvent.KEYCODE_5)
        assertEquals("1234", input.value)
        assertEquals(listOf("1", "12", "123", "1234"), values)
        key(KeyEvent.KEYCODE_DEL)
        assertEquals("123", input.value)
        assertEquals(CodeNumberView.State.ACTIVE, cells[3].state)
        assertEquals("0", cells[3].code)
        draw(input, 320)
    }

    @Test
    fun fitToWidthTextShrinksBetweenItsSizesToFitTheWidth() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fitToWidth_maxTextSize, "40px")
            .addAttribute(R.attr.fitToWidth_minTextSize, "10px")
            .build()
        val view = FitToWidthTextView(context, attrs)
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        view.text = "W"
        draw(view, 400)
        assertTrue(view.textSize > 39f)
        view.text = "WWWWWWWWWWWWWWWWWWWWWWWW"
        draw(view, 400)
        assertTrue(view.textSize < 39f && view.textSize >= 10f)
        assertTrue(view.paint.measureText(view.text.toString()) < 400)
        assertEquals(400, view.measuredWidth)
    }

    @Test
    fun designItemsShowWhatTheyAreGiven() {
        val badge = PassengerBadge(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.passengerBadge_title, "Anna")
            .addAttribute(R.attr.passengerBadge_subtitle, "Passenger").build())
        assertEquals("Anna", badge.title.toString())
        assertEquals("Passenger", badge.subtitle.toString())
        draw(badge, 200)

        val date = DateButton(context, null)
        date.title = "Pickup"
        date.date = "  "
        val dateView = date.findViewById<TextView>(R.id.date_button_date)
        assertEquals(View.GONE, dateView.visibility)
        date.date = "12 May"
        assertEquals(View.VISIBLE, dateView.visibility)
        draw(date, 200)

        val photo = WheelyImageView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.wiv_clipToOval, "true")
            .addAttribute(R.attr.wiv_showBorder, "true")
            .addAttribute(R.attr.wiv_borderColor, "#FF00FF00")
            .addAttribute(R.attr.wiv_borderWidth, "3px").build())
        assertTrue(photo.clipToOutline)
        val border = photo.foreground as ShapeDrawable
        assertEquals(Color.GREEN, border.paint.color)
        assertEquals(3f, border.paint.strokeWidth, 0f)
        assertNull(WheelyImageView(context, null).foreground)

        val option = com.ixratia.app.design.OptionItem(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.optionItem_text, "Child seat")
            .addAttribute(R.attr.optionItem_icon, "@drawable/checkmark").build())
        assertEquals("Child seat", option.getText().toString())
        val icon = option.findViewById<ImageView>(R.id.option_item_icon)
        assertTrue(icon.drawable != null)
        option.setIcon(R.drawable.lock_s)
        assertEquals(ImageView.ScaleType.CENTER, icon.scaleType)
        option.isEnabled = false
        assertFalse(option.findViewById<View>(R.id.option_item_text).isEnabled)
        draw(option, 200)

        // the user picture: placeholder under an oval picture under the ripple layer
        val pic = com.ixratia.app.ui.widget.UserPicView(context, null)
        assertEquals(3, pic.childCount)
        assertTrue(pic.userPicView.isOval)
        assertEquals(context.resources.displayMetrics.density, pic.userPicView.borderWidth, 0.01f)
        assertTrue(pic.getChildAt(2) === pic.rippleView)
    }

    @Test
    fun secondLibraryPiecesApplyTheirStylesAndSizes() {
        val text = Text(context, null)
        text.setStyle(Text.TextStyle.HFOOTNOTE)
        assertTrue(text.isAllCaps)
        assertEquals(13f * context.resources.displayMetrics.density, text.textSize, 0.01f)
        text.textEllipsize = Text.TextEllipsize.entries[2]
        assertEquals(android.text.TextUtils.TruncateAt.MIDDLE, text.ellipsize)
        text.textAlign = Text.TextAlign.CENTER
        assertEquals(android.view.Gravity.CENTER, text.gravity)

        val spacer = Spacer(context)
        spacer.setSize(Spacer.Size.L)
        assertEquals(context.resources.displayMetrics.density.times(24).toInt(), draw(spacer, 100).height)

        // the handle is 28dp high whatever it is offered, with its bar centred
        val handle = Handle(context, null)
        handle.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        assertEquals(context.resources.displayMetrics.density.times(28).toInt(), handle.measuredHeight)
        val bar = draw(handle, 300)
        val middleY = context.resources.displayMetrics.density.times(7).toInt()
        assertEquals(context.getColor(R.color.opaque_thin_separator_base), bar.getPixel(150, middleY))
        assertEquals(0, bar.getPixel(5, middleY))

        val pill = com.ixratia.uilib2.components.PillButton(context, null)
        pill.title = "Later"
        assertEquals(2, pill.childCount)
        draw(pill, 200)

        val cell = com.ixratia.uilib2.components.PaymentCell(context, null)
        cell.title = "Visa •• 4242"
        cell.detail = "Expires 12/30"
        val detail = cell.findViewById<View>(R.id.payment_cell_detail)
        assertEquals(View.GONE, detail.visibility)
        cell.showDetail = true
        cell.showSeparator = true
        assertEquals(View.VISIBLE, detail.visibility)
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.payment_cell_separator).visibility)
        cell.rightIconTintColor = Color.RED
        assertEquals(Color.RED, cell.findViewById<ImageView>(R.id.payment_cell_right_icon).imageTintList!!.defaultColor)
        assertTrue(draw(cell, 320).height > 1)
    }

    @Test
    fun deleteBackgroundComesBackOpaqueAndDarkWhenHidden() {
        // (the reveal itself is a render-thread animation that needs a device)
        val view = DeleteBackgroundView(context, null)
        val text = view.findViewById<TextView>(R.id.delete_background_text)
        view.setAlpha2(0.3f)
        text.setTextColor(Color.WHITE)
        view.visibility = View.GONE
        assertEquals(1f, view.alpha, 0f)
        assertEquals(context.getColor(R.color.black), text.currentTextColor)
        view.visibility = View.VISIBLE
        assertTrue(draw(view, 300).height > 1)
    }

    @Test
    fun pageIndicatorDrawsTheSelectedDotOpaqueAndTheOthersFaint() {
        val indicator = PageIndicatorView(context, null)
        val pager = ViewPager(context)
        assertThrows(IllegalStateException::class.java) { indicator.setCurrentItem(0) }
        assertThrows(IllegalStateException::class.java) { indicator.setViewPager(pager) }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        indicator.setViewPager(pager)
        val d = context.resources.displayMetrics.density
        val y = (8 * d).toInt()
        // at rest, before any page change, the pager's current page (the first) is the opaque dot
        assertEquals(255, Color.alpha(draw(indicator, 200).getPixel((100 - 32 * d).toInt(), y)))
        indicator.setCurrentItem(1)
        val dots = draw(indicator, 200)
        // three 16dp dots 16dp apart, centred: the middle one sits at the centre
        assertEquals((16 * d).toInt(), dots.height)
        assertEquals(255, Color.alpha(dots.getPixel(100, y)))
        assertEquals(32, Color.alpha(dots.getPixel((100 - 32 * d).toInt(), y)))
        assertEquals(0, Color.alpha(dots.getPixel(2, y)))
    }

    @Test
    fun smallButtonShowsProgressInsteadOfItsTitleAndEndsItWhenDisabled() {
        val button = WheelySmallButton(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.small_button_title, "Call")
            .addAttribute(R.attr.small_button_style, "1")
            .build())
        assertEquals("Call", button.button.text.toString())
        assertEquals(View.INVISIBLE, button.button.visibility)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.button_progress).visibility)
        button.setButtonStyle(WheelySmallButton.ButtonStyle.DISABLED)
        assertFalse(button.isEnabled)
        assertFalse(button.progress)
        assertEquals(View.VISIBLE, button.button.visibility)
        draw(button, 120)
    }

    @Test
    fun swipeContainerInflatesItsLayoutsAndReportsASwipePastTheThreshold() {
        val container = com.ixratia.app.design.SwipeContainerView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.swipe_background_layout, "@layout/test_ui_swipe_background")
            .addAttribute(R.attr.swipe_swipeable_layout, "@layout/test_ui_cell")
            .build())
        val cell = container.getSwipeableView<com.ixratia.uilib2.components.SmallCell>()
        assertEquals("Gate 4", cell.title.toString())
        // (a plain background: the delete background's reveal is a render-thread animation that needs a device)
        assertTrue(container.getBackgroundView<View>() != null)
        val swiped = mutableListOf<View>()
        container.onSwipedAction = { swiped += it }
        // attached to a window, as the settle animation runs on the view's animation frames
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { addView(container, FrameLayout.LayoutParams(300, 60)) })
        container.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 300, 60)
        // a slow drag of 200 px to the left (past 40% of the width), then release
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, t: Long) {
            val event = MotionEvent.obtain(start, start + t, action, x, 30f, 0)
            container.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 250f, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 250f - 20f * i, 100L * i)
        touch(MotionEvent.ACTION_UP, 50f, 1100)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf<View>(container), swiped)
        // the swipeable layout is required
        assertThrows(IllegalStateException::class.java) {
            com.ixratia.app.design.SwipeContainerView(context, Robolectric.buildAttributeSet().build())
        }
    }
}
