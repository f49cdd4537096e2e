/*
 * Input filter that keeps an edit only if the resulting text parses as an int no larger than
 * maxValue.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {
    public final int maxValue;

    public MaxValueInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Splices the incoming characters into the current text to get the text as it would
            // read after the edit. Example: with maxValue 100, typing 5 after 12 gives 125, which
            // is rejected.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            if (Integer.parseInt(builder.toString()) <= maxValue) {
                // Returning null tells the framework to keep the input as typed. Negative numbers
                // also reach this point, since only the upper bound is tested.
                return null;
            }
        } catch (NumberFormatException e) {
        }

        // Returning an empty string drops the incoming text. This also happens when the result is
        // not a valid int, such as a lone minus sign or more digits than an int can hold.
        return "";
    }
}
