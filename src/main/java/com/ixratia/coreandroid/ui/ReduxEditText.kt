package com.ixratia.coreandroid.ui

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import com.ixratia.wheely.R
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that can set its text programmatically with its text watchers suppressed.
 * Only watchers added through [addWatcher] are tracked and suppressed; remove them with [removeWatcher].
 */
open class ReduxEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Only watchers registered through addWatcher; setTextSuppressingWatchers detaches and
     * re-attaches exactly these.
     */
    private val watchers = ArrayList<TextWatcher>()

    var watcher: TextWatcher? = null
    var cursorAtEndByDefault: Boolean = false

    init {
        // Typed arrays must be recycled after reading, which the chained recycle() does.
        context.obtainStyledAttributes(attrs, R.styleable.ReduxEditText, defStyleAttr, 0).apply {
            cursorAtEndByDefault = getBoolean(R.styleable.ReduxEditText_cursor_at_end_by_default, false)
        }.recycle()
    }

    /**
     * Call this method instead of addTextChangedListener.
     */
    fun addWatcher(watcher: TextWatcher) {
        // Registered with the view and tracked here; tracking is what lets
        // setTextSuppressingWatchers detach it later.
        super.addTextChangedListener(watcher)
        watchers += watcher
    }

    /**
     * Call this method instead of removeTextChangedListener.
     */
    fun removeWatcher(watcher: TextWatcher) {
        super.removeTextChangedListener(watcher)
        watchers -= watcher
    }

    /**
     * Use this method instead of EditText.setText.
     * When [withSuppressChecking] is set, the watchers added through [addWatcher] are detached while the text
     * changes, so they are not notified of it.
     * Moves the cursor to the end when [cursorAtEndByDefault] is set.
     */
    fun setTextSuppressingWatchers(text: CharSequence?, withSuppressChecking: Boolean = true) {
        // Watchers are re-added in the same order they were removed, so their callback order is
        // kept.
        val suppressedWatchers = watchers
        if (withSuppressChecking) {
            suppressedWatchers.forEach {
                super.removeTextChangedListener(it)
            }
        }
        super.setText(text)
        if (cursorAtEndByDefault) {
            // Text may be null here; the cursor then goes to position 0.
            setSelection(getText()?.length ?: 0)
        }
        if (withSuppressChecking) {
            suppressedWatchers.forEach {
                super.addTextChangedListener(it)
            }
        }
    }

    /**
     * Keeps the typeface that was set before the input type changes.
     */
    override fun setInputType(type: Int) {
        // setInputType may replace the typeface, for example for password input types, so the old
        // one is restored after it.
        val oldTypeface = getTypeface()
        super.setInputType(type)
        typeface = oldTypeface
    }
}
