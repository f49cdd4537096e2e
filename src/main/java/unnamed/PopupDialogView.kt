/*
 * Fills a popup dialog from a Message3 and one or two DialogButtons, choosing layouts by measuring
 * text with countLines. A lone title or subtitle goes through setTitleAdaptive, which keeps it as
 * a title for up to two lines and otherwise moves it to the message view. With two button labels,
 * each is measured against half the row and the row becomes a column if either would wrap. Views
 * with no size yet get the same decisions later through runnables passed to DrawOnceListener.
 */
package unnamed

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ixratia.uilib.components.WheelyTextButton
import com.ixratia.wheely.R

class PopupDialogView(
  message: Message3,
  primaryButton: DialogButton,
  secondaryAction: DialogButton?,
  parent: ViewGroup,
) : PopupHolder(parent, R.layout.wheely_dialog_popup, false) {

  val content = contentView.findViewById<View>(R.id.dialog_popup_content)
  val buttonsContainer =
    contentView.findViewById<View>(R.id.dialog_popup_buttons_container) as LinearLayout
  val titleView = contentView.findViewById<View>(R.id.dialog_popup_title) as TextView
  val messageView =
    contentView.findViewById<View>(R.id.dialog_popup_message) as TextView
  val spaceView: View = contentView.findViewById<View>(R.id.dialog_popup_space)
  val primaryButton =
    contentView.findViewById<View>(R.id.dialog_popup_primary_button) as WheelyTextButton
  val secondaryButton =
    contentView.findViewById<View>(R.id.dialog_popup_secondary_button) as WheelyTextButton
  val contentContext: Context = content.context
  /**
   * Gap between the two buttons, subtracted from the row width before it is halved.
   */
  val buttonsMargin =
    getDimensionPixelSize2(contentContext, R.dimen.dialog_popup_buttons_margin)
  /**
   * The three autosize bounds are resolved on first use in applyButtonLayout rather than at
   * construction.
   */
  val autoSizeMinTextSize =
    lazyUnsafe { content.context.resources.getDimensionPixelSize(R.dimen.dialog_popup_button_min_text_size) }
  val autoSizeMaxTextSize =
    lazyUnsafe { content.context.resources.getDimensionPixelSize(R.dimen.dialog_popup_button_max_text_size) }
  val autoSizeStepGranularity =
    lazyUnsafe { content.context.resources.getDimensionPixelSize(R.dimen.dialog_popup_button_step_granularity) }

  init {
    val title = message.title(parent.context)
    val subtitle = message.subtitle(parent.context)
    // Empty strings count as missing: both present fill their own views, a single one is placed by
    // setTitleAdaptive, and with neither no text is set here.
    if (title != null && title.length != 0 && subtitle != null && subtitle.length != 0) {
      titleView.text = title
      messageView.text = subtitle
    } else if (title != null && title.length != 0) {
      setTitleAdaptive(title)
    } else if (subtitle != null && subtitle.length != 0) {
      setTitleAdaptive(subtitle)
    }
    val primaryText = primaryButton.text(content.context)
    val secondaryText = secondaryAction?.text(content.context)
    // The side-by-side check runs only when both labels are non-empty.
    if (primaryText != null && primaryText.length != 0 && secondaryText != null && secondaryText.length != 0) {
      if (buttonsContainer.width <= 0 && buttonsContainer.height <= 0) {
        // Not laid out yet: measure the labels once the container has a size.
        DrawOnceListener.install(
          buttonsContainer,
          ButtonLayoutRunnable(buttonsContainer, this, primaryText, secondaryText),
        )
      } else {
        val buttonsWidth = buttonsContainer.width
        buttonsContainer.height
        val primaryPadding = this.primaryButton.paddingEnd + this.primaryButton.paddingStart
        // Both labels share one limit built from the primary button's padding; e.g. width 600,
        // margin 20, padding 40 gives (600 − 20) / 2 − 40 − 1 = 249.
        val maxButtonWidth = ((buttonsWidth - buttonsMargin) / 2.0f - primaryPadding - 1.0f).toInt()
        val alignment = Layout.Alignment.ALIGN_CENTER
        // Stack the buttons when either label would wrap side by side.
        if (countLines(this.primaryButton, primaryText, maxButtonWidth, alignment) > 1 ||
          countLines(secondaryButton, secondaryText, maxButtonWidth, alignment) > 1
        ) {
          stackButtonsVertically()
        }
      }
    }
    this.primaryButton.text = primaryText
    // A tap sends the button's action (ActionClickListener case 2, which PopupDialogView names ActionMenuClick).
    this.primaryButton.setOnClickListener(ActionClickListener(2, primaryButton))
    // The spacer is hidden together with the secondary button.
    spaceView.visibility = if (secondaryAction == null) View.GONE else View.VISIBLE
    secondaryButton.visibility = if (secondaryAction == null) View.GONE else View.VISIBLE
    // Without a secondary action its label and listener stay as they were, since the button is
    // already hidden.
    if (secondaryAction != null) {
      secondaryButton.text = secondaryText
      secondaryButton.setOnClickListener(ActionClickListener(2, secondaryAction))
    }
  }

  /**
   * Turns the row into a column and reapplies each button's params through applyButtonLayout,
   * which also enables autosizing.
   */
  fun stackButtonsVertically() {
    // Each button then fills the width with weight 0, so no horizontal share remains.
    buttonsContainer.orientation = LinearLayout.VERTICAL
    val primaryParams = primaryButton.getLayoutParams() as LinearLayout.LayoutParams
    primaryParams.width = LinearLayout.LayoutParams.MATCH_PARENT
    primaryParams.weight = 0.0f
    applyButtonLayout(primaryButton, primaryParams)
    val secondaryParams = secondaryButton.getLayoutParams() as LinearLayout.LayoutParams
    secondaryParams.width = LinearLayout.LayoutParams.MATCH_PARENT
    secondaryParams.weight = 0.0f
    applyButtonLayout(secondaryButton, secondaryParams)
  }

  /**
   * The autosize unit is pixels, matching the pixel sizes read from dimensions.
   */
  fun applyButtonLayout(button: WheelyTextButton, params: LinearLayout.LayoutParams) {
    button.layoutParams = params
    button.setAutoSizeTextTypeUniformWithConfiguration(
      autoSizeMinTextSize.value,
      autoSizeMaxTextSize.value,
      autoSizeStepGranularity.value,
      TypedValue.COMPLEX_UNIT_PX,
    )
  }

  /**
   * Places a lone text: up to two lines stay in the title view with its margins cleared and the
   * message view hidden; longer text goes to the message view and the title is hidden.
   */
  fun setTitleAdaptive(title: String) {
    // An unmeasured view hands the same decision to PopupTitleLayoutRunnable.
    if (titleView.width <= 0 && titleView.height <= 0) {
      DrawOnceListener.install(titleView, PopupTitleLayoutRunnable(titleView, this, title))
    } else {
      val availableWidth = titleView.width
      titleView.height
      val lineCount = countLines(titleView, title, availableWidth, Layout.Alignment.ALIGN_NORMAL)
      // Exactly two lines still count as a title; three or more move the text to the message view.
      if (lineCount > 2) {
        titleView.visibility = View.GONE
        messageView.text = title
      } else {
        titleView.text = title
        ViewExtensions2.setMargins2(titleView, 0, 0, 0, 0)
        messageView.visibility = View.GONE
      }
    }
  }

  companion object {
    /**
     * Lays the text out at the given width with no line limit and returns the line count, which
     * callers compare against 1 or 2.
     */
    @JvmStatic
    fun countLines(
      textView: TextView,
      text: String,
      width: Int,
      alignment: Layout.Alignment,
    ): Int {
      // Measures with the view's own transformation (if it has one) and paint, so the layout uses the
      // same glyphs the view draws.
      val transformedText = textView.transformationMethod?.getTransformation(text, textView) ?: text
      val paint = textView.paint
      // The range ends at the untransformed text's length, so the transformation is expected to
      // keep that length.
      val staticLayout = StaticLayout.Builder.obtain(transformedText, 0, text.length, paint, width)
        .setAlignment(alignment)
        .setMaxLines(Int.MAX_VALUE)
        .build()
      return staticLayout.lineCount
    }
  }
}
