/*
 * Holds the RectOwner given at construction and a mutable Rect field that starts out null.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

public final class RectState extends RectStateBase {

    public final RectOwner owner;

    public Rect rect = null;

    public RectState(RectOwner owner) {
        this.owner = owner;
    }

    static {
        new PointF(2.0F, 2.0F);
    }
}
