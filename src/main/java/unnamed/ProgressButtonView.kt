/*
 * Frame layout that hides its text button behind a progress bar while work runs. Construction
 * inflates the subclass's layout, binds both children by id and only then applies the styled
 * attributes, so applyStyledAttributes can use them. updateVisibility records the enabled state
 * the caller asked for and disables the whole view while progress shows.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixratia.uilib.components.WheelyProgressBar
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R

abstract class ProgressButtonView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(
            context: Context,
            attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    private val inflateLayoutId by lazy {
        getLayoutId()
    }

    private val initStyledAppearance by lazy {
        applyStyledAttributes(attrs, defStyleAttr)
    }

    val button: WheelyTextView

    val progress: WheelyProgressBar

    private var requestedEnabled = true

    init {
        // The first commit's inflate(layoutId) is the build's ViewGroup.inflateInto.
        inflateInto(inflateLayoutId)
        button = findViewById(R.id.button)
        progress = findViewById(R.id.progress)
        // Applies the styled attributes once the child views exist
        initStyledAppearance
    }

    abstract fun getLayoutId(): Int

    abstract fun applyStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int)

    fun setProgress(isProgress: Boolean) {
        // While progress is showing, isEnabled is forced false, so the remembered request is used
        // instead. For example, if the button is enabled, setProgress(true) followed by
        // setProgress(false) enables it again.
        updateVisibility(isProgress, if (progress.visibility == VISIBLE) requestedEnabled else isEnabled)
    }

    var text: CharSequence?
        get() = button.text
        set(value) {
            button.text = value

            setTag(R.id.view_name, value.toString())
        }

    fun updateVisibility(
            showProgress: Boolean,
            isEnabledUIButton: Boolean,
    ) {
        requestedEnabled = isEnabledUIButton
        isEnabled = !showProgress && isEnabledUIButton
        button.visibility = if (showProgress) INVISIBLE else VISIBLE
        button.isEnabled = isEnabled
        progress.visibility = if (showProgress) VISIBLE else GONE
    }

}
