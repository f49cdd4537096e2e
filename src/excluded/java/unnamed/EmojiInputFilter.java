/*
 * Keeps a TextView's text passed through EmojiCompat. filter hands each inserted range to
 * EmojiCompat's B when Code() returns 1. For 0 or 3 it returns the input unchanged and registers a
 * FilterInitCallback, which is created once per filter. When that callback fires, it checks that
 * the view still carries this exact filter and is attached, then runs the whole text through B
 * and, if a new sequence comes back, sets it and carries over the selection. The filter holds the
 * view strongly; the callback holds both only weakly.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    /**
     * Null until filter first reaches the registration branch; after that, the same callback
     * object is passed on every such call.
     */
    public FilterInitCallback initCallback;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    public static final class FilterInitCallback extends EmojiCompat.InitCallback {
        /**
         * Weak references, so a registered callback does not keep the view or filter reachable;
         * either may be cleared before onInitialized runs, and then nothing happens.
         */
        public final WeakReference<TextView> viewRef;
        public final WeakReference<EmojiInputFilter> filterRef;

        public FilterInitCallback(TextView textView, EmojiInputFilter emojiInputFilter) {
            this.viewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(emojiInputFilter);
        }

        // Reprocesses the current text once emoji support has loaded, keeping the selection.
        @Override // androidx.emoji2.text.EmojiCompat.InitCallback
        public final void onInitialized() {
            int i;
            TextView textView = this.viewRef.get();
            InputFilter filter = this.filterRef.get();
            if (filter != null && textView != null) {
                InputFilter[] filters = textView.getFilters();
                if (filters != null) {
                    for (int i2 = 0; i2 < filters.length; i2++) {
                        // Identity match: a view that has since dropped this filter is left alone.
                        if (filters[i2] == filter) {
                            if (textView.isAttachedToWindow()) {
                                CharSequence text = textView.getText();
                                EmojiCompat compat = EmojiCompat.get();
                                // A null text gives the range 0..0.
                                if (text == null) {
                                    i = 0;
                                } else {
                                    i = text.length();
                                }
                                CharSequence processed = compat.B(0, i, 0, text);
                                // Getting the same object back means there is nothing to set, so
                                // setText is skipped.
                                if (!(text == processed)) {
                                    // The selection is read from the returned sequence before
                                    // setText and put back on it afterwards. Selection gives -1
                                    // for a missing end, so only the ends that exist are restored,
                                    // and a single end becomes a cursor.
                                    int selectionStart = Selection.getSelectionStart(processed);
                                    int selectionEnd = Selection.getSelectionEnd(processed);
                                    textView.setText(processed);
                                    if (processed instanceof Spannable) {
                                        Spannable spannable = (Spannable) processed;
                                        if (selectionStart >= 0 && selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                                        } else if (selectionStart >= 0) {
                                            Selection.setSelection(spannable, selectionStart);
                                        } else if (selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionEnd);
                                        }
                                    }
                                } else {
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        TextView textView = this.textView;
        // In a layout editor preview the source is returned untouched.
        if (textView.isInEditMode()) {
            return charSequence;
        }
        int loadState = EmojiCompat.get().Code();
        // A Code() value of 1 handles the text now; 0 and 3 fall through to registration below;
        // any other value returns the source as is.
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return charSequence;
                }
            } else if ((i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == textView.getText()) || charSequence == null) {
                return charSequence;
            } else {
                // Only a partial range is cut out: source "abcd" with i=1 and i2=3 becomes "bc",
                // which is then passed to B as 0..2.
                if (i != 0 || i2 != charSequence.length()) {
                    charSequence = charSequence.subSequence(i, i2);
                }
                return EmojiCompat.get().B(0, charSequence.length(), 0, charSequence);
            }
        }
        EmojiCompat compat = EmojiCompat.get();
        if (this.initCallback == null) {
            this.initCallback = new FilterInitCallback(textView, this);
        }
        compat.a(this.initCallback);
        return charSequence;
    }
}
