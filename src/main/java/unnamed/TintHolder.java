/*
 * Holds a tint color list and a tint mode, each with a flag recording whether it was set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintHolder {

    public PorterDuff.Mode tintMode;
    public ColorStateList tint;
    public boolean hasTintMode;
    public boolean hasTint;
}
