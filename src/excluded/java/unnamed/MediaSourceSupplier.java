/*
 * Supplies a new CoM3 on each call to get. Each one is built from the stored context and a new n60
 * whose F is a new x70 and whose Z is true.
 */
package unnamed;

import android.content.Context;

public final class MediaSourceSupplier implements XD2 {
    public final Context context;

    public MediaSourceSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        n60 factory = new n60();
        factory.F = new x70();
        factory.Z = true;
        return new androidx.media3.exoplayer.source.CoM3(this.context, factory);
    }
}
