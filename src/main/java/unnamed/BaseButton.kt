package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ixratia.wheely.R

/**
 * A button made from a layout of the subclass's choosing: a label ([button], id button_text)
 * and a progress indicator (id button_progress) that replaces the label while [progress] is on.
 * The subclass reads its attributes in [applyAttributes] and sets its own background and text
 * colour in [updateBackground] and [updateTextColor], which run on every change of state.
 */
abstract class BaseButton(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    val button: TextView
    private val progressView: View

    var progress: Boolean = false
        set(value) {
            field = value
            progressView.visibility = if (value) View.VISIBLE else View.GONE
            button.visibility = if (value) View.INVISIBLE else View.VISIBLE
            // no second tap while the action runs
            isClickable = !value && isEnabled
            updateBackground()
        }

    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        button = findViewById(R.id.button_text)
        progressView = findViewById(R.id.button_progress)
        applyAttributes(attrs, defStyle)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun applyAttributes(attrs: AttributeSet?, defStyle: Int)

    abstract fun updateBackground()

    abstract fun updateTextColor()

    fun setText(text: CharSequence?) {
        button.text = text
    }

    /** Disabling also ends the progress; [animate] fades the label instead of switching it. */
    fun setButtonEnabled(enabled: Boolean, animate: Boolean) {
        isEnabled = enabled
        button.isEnabled = enabled
        if (!enabled) progress = false
        isClickable = enabled && !progress
        val alpha = if (enabled) 1f else 0.4f
        if (animate) button.animate().alpha(alpha).start() else button.alpha = alpha
        updateBackground()
        updateTextColor()
    }
}
