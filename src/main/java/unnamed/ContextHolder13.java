/*
 * Deprecated wrapper that only keeps a reference to the given Android context.
 */
package unnamed;

import android.content.Context;

@Deprecated
public final class ContextHolder13 {
    public final Context context;

    public ContextHolder13(Context context) {
        this.context = context;
    }
}
