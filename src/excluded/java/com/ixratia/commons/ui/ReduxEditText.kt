/*
 * An EditText that keeps its text in two-way sync with a Store. Store states pass through a lens
 * to strings, repeats are dropped, and each new string is written into the field unless it already
 * matches. User edits go back to the store through a StoreWatcher, as the ViState built by
 * onChange. The watchers list lets setTextSafely detach and reattach listeners. bindStore replaces
 * any earlier subscription and watcher, and unbind releases both.
 */
package com.ixratia.commons.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import unnamed.AppCompatEditText
import unnamed.Attrs
import unnamed.Disposable
import unnamed.EmptyStream
import unnamed.EventStream
import unnamed.JustStream
import unnamed.OviState
import unnamed.RxDefaults
import unnamed.Store
import unnamed.Styleables
import unnamed.ValueMapper
import unnamed.ViState

class ReduxEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = Attrs.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The watcher that bindStore registered, kept so that a rebind or unbind can remove it from
     * both the view and the list.
     */
    private var storeWatcher: TextWatcher? = null
    private var subscription: Disposable? = null
    /**
     * Holds only watchers added through addWatcher; listeners added with addTextChangedListener
     * directly are not tracked here and stay attached during setTextSafely.
     */
    private val watchers: MutableList<TextWatcher> = mutableListOf()
    var cursorAtEndByDefault: Boolean = false

    init {
        // Reads the cursor flag from XML attributes, defaulting to false; the TypedArray must be
        // recycled once it has been read.
        this.context.obtainStyledAttributes(attrs, Styleables.ReduxEditText, defStyleAttr, 0).apply {
            cursorAtEndByDefault = getBoolean(
                    Styleables.ReduxEditText_reduxEditText_cursor_at_end_by_default,
                    false
            )
            recycle()
        }
    }

    fun unbind() {
        subscription?.dispose()
        subscription = null

        storeWatcher?.let {
            super.removeTextChangedListener(it)
            watchers.remove(it)
        }

        storeWatcher = null
    }

    /**
     * When deliver is true, every tracked watcher, the StoreWatcher included, is detached around
     * setText and then reattached, so none of them sees this change and no action is sent back to
     * the store. When deliver is false, they all fire.
     */
    fun setTextSafely(text: String?, deliver: Boolean = true) {
        if (deliver) {
            watchers.forEach { super.removeTextChangedListener(it) }
        }

        super.setText(text)

        if (cursorAtEndByDefault) {
            // A null text counts as empty, which puts the cursor at 0.
            setSelection((text ?: "").length)
        }

        if (deliver) {
            watchers.forEach { super.addTextChangedListener(it) }
        }
    }

    fun addWatcher(watcher: TextWatcher) {
        super.addTextChangedListener(watcher)
        watchers.add(watcher)
    }

    fun <S : OviState> bindStore(
            store: Store<S>,
            stateLens: (S) -> String?,
            onChange: (text: String) -> ViState
    ) {
        // Disposing the previous subscription keeps the field driven by only one store.
        subscription?.dispose()
        // StateMapper emits nothing for a null lens result, and distinctUntilChanged then skips
        // states whose string repeats the last one.
        subscription = store.states
                .flatMap(StateMapper(stateLens), false, Int.MAX_VALUE)
                .distinctUntilChanged()
                .subscribe({ s ->
                    if (s != this@ReduxEditText.text.toString()) {
                        setTextSafely(s, deliver = true)
                    }
                }, RxDefaults.MISSING_ERROR_HANDLER, RxDefaults.EMPTY_ACTION, RxDefaults.EMPTY_CONSUMER)

        // The old store watcher is removed first so that edits are not dispatched to two stores.
        storeWatcher?.let {
            super.removeTextChangedListener(it)
            watchers.remove(it)
        }

        StoreWatcher(store, onChange).let {
            addWatcher(it)
            storeWatcher = it
        }
    }

    // Emits the lens value, or nothing when the lens yields null.
    class StateMapper<S : OviState>(
            private val binding: (S) -> String?
    ) : ValueMapper<S, EventStream<String>> {

        override fun apply(state: S): EventStream<String> =
                binding(state)?.let { JustStream(it) } ?: EmptyStream.INSTANCE
    }

    /**
     * Turns each completed edit into the action built by the given function and hands it to the
     * store; the other two callbacks do nothing.
     */
    class StoreWatcher<S : OviState>(
            private val store: Store<S>,
            private val action: (text: String) -> ViState
    ) : TextWatcher {

        override fun afterTextChanged(editable: Editable) =
                store.accept(action(editable.toString()))

        override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                before: Int,
                count: Int
        ) = Unit

        override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
        ) = Unit
    }
}
