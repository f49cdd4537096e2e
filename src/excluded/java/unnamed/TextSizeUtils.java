/*
 * Clears and resolves caption text sizes, using -Float.MAX_VALUE as the marker for an unset size.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class TextSizeUtils {
    public static void resetSpanSizes(Caption.Builder builder) {
        builder.textSize = -3.4028235E38f;
        builder.textSizeType = Integer.MIN_VALUE;
        // Spanned text that is not Spannable is copied into a SpannableString so the absolute and
        // relative size spans can be removed; all other spans stay.
        if (builder.text instanceof Spanned) {
            if (!(builder.text instanceof Spannable)) {
                builder.text = SpannableString.valueOf(builder.text);
            }
            Spannable spannable = (Spannable) builder.text;
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                if ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    public static float resolveSize(float f, int sizeType, int viewportHeight, int frameHeight) {
        if (f == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        // Size type 0 scales by frame height and type 1 by viewport height, type 2 returns the
        // value as given, and any other type yields the unset marker; for example, 0.05 with type
        // 0 and frame height 1080 gives 54.
        if (sizeType == 0) {
            return f * ((float) frameHeight);
        }
        if (sizeType != 1) {
            return sizeType != 2 ? -3.4028235E38f : f;
        }
        return f * ((float) viewportHeight);
    }
}
