/*
 * Carries a Context and two TimestampSource values, primary and secondary, set once in the
 * constructor and exposed as public final fields.
 */
package unnamed;

import android.content.Context;

public final class DependencyBundle {

    public DependencyBundle(Context context, TimestampSource primary, TimestampSource secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }

    public final Context context;
    public final TimestampSource primary;
    public final TimestampSource secondary;
}
