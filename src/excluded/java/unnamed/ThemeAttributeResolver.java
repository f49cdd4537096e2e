/*
 * Static helpers that turn theme attributes into color state lists and drawables. Each tries the
 * attribute's resource id through a loader first and falls back to the typed array's own
 * resolution when that gives nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class ThemeAttributeResolver {
    public static ColorStateList getColorStateList(Context context, ThemeAttributes themeAttributes, int i) {
        TypedArray array = themeAttributes.typedArray;
        // All three must hold to use the loader: the attribute is present, its resource id is
        // nonzero, and the loader returns non-null. If any fails, the code falls back.
        if (array.hasValue(i)) {
            // The default 0 stands for "no resource reference", for instance an attribute holding
            // an inline value, which then goes to the fallback.
            int resourceId = array.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorStateListLoader.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // This overload falls back through the ThemeAttributes wrapper's own getColorStateList
        // instead of calling the raw array.
        return themeAttributes.getColorStateList(i);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray array, int i) {
        if (array.hasValue(i)) {
            int resourceId = array.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorStateListLoader.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return array.getColorStateList(i);
    }

    public static boolean isFontScaleLarge(Context context) {
        // The threshold is inclusive: a scale of 1.3 counts as large, while 1.29 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static Drawable getDrawable(Context context, TypedArray array, int i) {
        if (array.hasValue(i)) {
            int resourceId = array.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = ExtensionUtils.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        // TypedArray.getDrawable returns null when the attribute is undefined, so the caller may
        // get null.
        return array.getDrawable(i);
    }
}
