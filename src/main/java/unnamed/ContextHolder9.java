/*
 * Wraps a single Context in a final field set once at construction.
 */
package unnamed;

import android.content.Context;

/**
 * Holds a Context.
 */
public final class ContextHolder9 {

    public final Context context;

    public ContextHolder9(Context context) {
        this.context = context;
    }

}
