/*
 * Animates from the pickup sheet (the start view) to the confirmation sheet (the end view) over
 * 400 ms with accelerate-decelerate easing, with the view roles swapped relative to
 * ReverseSheetTransition. createAnimator makes a PickupSheetBehavior. Its bindViews must run
 * first, because setProgress and onEnd act through the fields it fills. setProgress cross-fades
 * from the pickup parts to the confirmation sheet, then slides the confirmation layout up while
 * the confirm button's margins shrink. sheetOffset carries the slide distance from phase one into
 * phase two, and stylesApplied limits the switch between phases to one run.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object SheetTransitionFactory : ViewTransitionFactory {
  override fun createAnimator(
    startView: View,
    endView: View
  ): TransitionSpec2 =
    PickupSheetBehavior(startView, endView)

  private class PickupSheetBehavior(
    startView: View,
    endView: View
  ) : TransitionSpec2(startView, endView) {

    private val minCornerRadius: Int
    private val maxCornerRadius: Int
    private val backgroundColor: Int

    // Both values serve as the confirm button's vertical margins: the max is 24 dp and the min is
    // 24 − 12 = 12 dp, both in pixels.
    init {
      maxCornerRadius = endView.context.dpToPx(24)
      minCornerRadius = maxCornerRadius -
        endView.context.dpToPx(12)
      backgroundColor = endView.context.getColor(R.color.white)
    }

    private val duration: Duration = 400.milliseconds

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val outlineProvider = RectOutlineProvider()

    private var addressContainer: View? = null
    private var allServicesContainer: View? = null
    private var bookButtonContainer: View? = null
    private var bookButton: BigButton? = null
    private var confirmationLayout: ViewGroup? = null

    private var confirmationButtonContainer: View? = null
    private var confirmButton: BigButton? = null

    private var sheetOffset: Float = 0f
    private var stylesApplied: Boolean = false

    override fun getInterpolator(): Interpolator {
      return interpolator
    }

    override fun bindViews() {
      // This removes any LayoutTransition from the start view's parent, so container-driven layout
      // animations do not run alongside this one.
      startState.apply {
        (parent as? ViewGroup)?.layoutTransition = null

        addressContainer = findViewById(R.id.pickup_sheet_address_container)
        allServicesContainer = findViewById(R.id.pickup_sheet_all_services_container)
        bookButtonContainer = findViewById(R.id.pickup_sheet_book_button_container)

        bookButton = bookButtonContainer?.findViewById(R.id.pickup_sheet_book_button)
      }

      endState.apply {
        confirmationLayout = findViewById(R.id.confirmation_sheet_main_layout_container)
        confirmationButtonContainer =
          findViewById(R.id.confirmation_sheet_confirm_button_container)

        // The !! throws if the end view lacks the button container. The button starts with 24 dp
        // margins, which equals phase two's value at progress 0.3.
        confirmButton = confirmationButtonContainer!!
          .findViewById<BigButton>(R.id.confirmation_sheet_confirm)
          .also { button ->
            button.setVerticalMargins(maxCornerRadius, maxCornerRadius)
          }
      }
    }

    override fun getDuration(): Duration = duration

    // The first 30% of the progress cross-fades the sheets, the rest expands the confirmation sheet.
    override fun setProgress(progress: Float) {
      // Phase one covers progress 0 to 0.3, and fadeProgress rescales it to 0..1. For example,
      // progress 0.15 gives 0.5.
      if (progress <= 0.3f) {
        val fadeProgress = progress / 0.3f

        endState.apply {
          // The offset is measured only once the end view is laid out and untranslated. If its
          // height stays 0 through phase one, sheetOffset remains 0 and phase two does not slide.
          if (height > 0 && translationY == 0f) {
            // The offset is the end height minus the start height. For example, 900 − 500 = 400
            // px, which pushes the confirmation layout that far down at first.
            val toOffset = height - startState.height
            sheetOffset = toOffset.toFloat()

            confirmationLayout?.let { layout ->
              layout.translationY = sheetOffset
              // The outline bottom is the start height minus the button container's height, plus
              // one pixel, with 0 used when there is no container. The layout is clipped by it
              // only after onEnd installs the provider.
              this@PickupSheetBehavior.outlineProvider.bottom =
                startState.height - (confirmationButtonContainer?.height ?: 0) + 1
              layout.invalidateOutline()
            }
          }
        }

        // The confirmation layout and button container fade in while the address, services and
        // book button title fade out.
        confirmationLayout?.alpha = fadeProgress
        confirmationButtonContainer?.alpha = fadeProgress

        addressContainer?.alpha = 1f - fadeProgress
        allServicesContainer?.alpha = 1f - fadeProgress
        bookButton?.titleAlpha = 1f - fadeProgress
      } else {
        // Phase two covers 0.3 to 1, and expandProgress rescales it to 0..1. For example, progress
        // 0.65 gives 0.5.
        val expandProgress = (progress - 0.3f) / 0.7f

        // Runs once on the first phase-two frame. It forces the final cross-fade alphas, so
        // skipping past 0.3 leaves nothing half-faded. It also sets the white button background
        // and turns off outline clipping so the layout slides unclipped.
        if (!stylesApplied) {
          confirmationButtonContainer?.background = ColorDrawable(backgroundColor)
          confirmationLayout?.apply {
            clipToOutline = false
            outlineProvider = null
            alpha = 1f
          }
          confirmationButtonContainer?.alpha = 1f

          addressContainer?.alpha = 0f
          allServicesContainer?.alpha = 0f
          bookButtonContainer?.alpha = 0f

          stylesApplied = true
        }

        // The layout slides from sheetOffset back to 0. With 400 px and expandProgress 0.5, it
        // sits 200 px down.
        confirmationLayout?.translationY = (1 - expandProgress) * sheetOffset

        // The margin shrinks from 24 dp to 24 − 12 = 12 dp. At expandProgress 0.5 it is 24 − 6 =
        // 18 dp in pixels.
        val verticalMargin =
          maxCornerRadius - (expandProgress * minCornerRadius).toInt()
        confirmButton?.setVerticalMargins(verticalMargin, verticalMargin)
      }
    }

    // This clears the end view's background, makes the confirmation layout and button container
    // transparent, and gives the layout a white background clipped to the shared outline.
    override fun onEnd() {
      endState.background = null
      confirmationLayout?.apply {
        alpha = 0f
        background = ColorDrawable(backgroundColor)
        clipToOutline = true
        outlineProvider = this@PickupSheetBehavior.outlineProvider
      }
      confirmationButtonContainer?.apply {
        alpha = 0f
        background = null
      }
    }
  }
}
