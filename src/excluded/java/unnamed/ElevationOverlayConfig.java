/*
 * Reads overlay settings from the context theme once: an enabled flag, three colors and the
 * display density. Each color attribute is read the same way: a resource reference is loaded
 * through ColorStateListLoader, an inline value is taken from the TypedValue data, and a missing
 * attribute yields 0.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.ixratia.wheely.R;

public final class ElevationOverlayConfig {

    /**
     * Math.round(5.1) gives 5.
     */
    public static final int OVERLAY_ELEVATION_DP = (int) Math.round((double) 5.1f);

    public final int accentColor;

    public final float density;
    public final boolean enabled;
    public final int surfaceColor;
    public final int overlayColor;
    public ElevationOverlayConfig(Context context) {
        boolean enabled = ThemeUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        TypedValue typedValueResolveTypedValue = ThemeUtils.resolveTypedValue(context, R.attr.elevationOverlayColor);
        Integer num = null;
        if (typedValueResolveTypedValue != null) {
            int i = typedValueResolveTypedValue.resourceId;
            // A resourceId of 0 means the attribute holds an inline value rather than a reference
            // to a resource.
            num = i != 0 ? ColorStateListLoader.load(context, i) : Integer.valueOf(typedValueResolveTypedValue.data);
        }
        // A missing attribute leaves num null, which becomes color 0.
        int iIntValue2 = num != null ? num.intValue() : 0;
        TypedValue typedValueResolveTypedValue2 = ThemeUtils.resolveTypedValue(context, R.attr.elevationOverlayAccentColor);
        Integer num3 = typedValueResolveTypedValue2 != null ? typedValueResolveTypedValue2.resourceId != 0 ? ColorStateListLoader.load(context, typedValueResolveTypedValue2.resourceId) : Integer.valueOf(typedValueResolveTypedValue2.data) : null;
        int iIntValue3 = num3 != null ? num3.intValue() : 0;
        TypedValue typedValueResolveTypedValue3 = ThemeUtils.resolveTypedValue(context, R.attr.colorSurface);
        Integer num2 = typedValueResolveTypedValue3 != null ? typedValueResolveTypedValue3.resourceId != 0 ? ColorStateListLoader.load(context, typedValueResolveTypedValue3.resourceId) : Integer.valueOf(typedValueResolveTypedValue3.data) : null;
        int iIntValue4 = num2 != null ? num2.intValue() : 0;
        // Density is the display scale factor, e.g. 2.0 on a 320 dpi screen.
        float f = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = iIntValue2;
        this.accentColor = iIntValue3;
        this.surfaceColor = iIntValue4;
        this.density = f;
    }
}
