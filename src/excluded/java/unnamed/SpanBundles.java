/*
 * Packs one span of a Spanned into a fresh Bundle: its start, end and flags as read from the
 * Spanned, a type given by the caller, and an optional extras bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;

public final class SpanBundles {
    static {
        // Reading MediaUtil triggers its class initialization.
        int sdkInt = MediaUtil.SDK_INT;
    }

    /**
     * In radix 36 the numbers 0 to 4 print as "0" to "4", so each key is a single character.
     */
    public static final String START_KEY = Integer.toString(0, 36);
    public static final String END_KEY = Integer.toString(1, 36);
    public static final String FLAGS_KEY = Integer.toString(2, 36);
    public static final String TYPE_KEY = Integer.toString(3, 36);
    public static final String EXTRAS_KEY = Integer.toString(4, 36);

    public static Bundle toBundle(Spanned spanned, SpanObject span, int type, Bundle bundle) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt(START_KEY, spanned.getSpanStart(span));
        bundle2.putInt(END_KEY, spanned.getSpanEnd(span));
        bundle2.putInt(FLAGS_KEY, spanned.getSpanFlags(span));
        bundle2.putInt(TYPE_KEY, type);
        // A null extras bundle leaves EXTRAS_KEY absent instead of storing a null.
        if (bundle != null) {
            bundle2.putBundle(EXTRAS_KEY, bundle);
        }
        return bundle2;
    }
}
