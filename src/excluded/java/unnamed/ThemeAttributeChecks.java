/*
 * Checks that the theme supplies required attributes before a component's styled attributes are
 * read. obtainCheckedStyledAttributes runs the theme check, then the text appearance check, and
 * only then obtains the caller's TypedArray. A failing check therefore throws
 * IllegalArgumentException and no array is returned. Both checks read their switches from
 * StyleableAttrs.imageAttrs, using the caller's style arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixratia.wheely.R;

public final class ThemeAttributeChecks {
    public static final int[] PRIMARY_ATTRS;
    public static final int[] PRIMARY_VARIANT_ATTRS;
    static {
        PRIMARY_ATTRS = new int[]{R.attr.colorPrimary};
        PRIMARY_VARIANT_ATTRS = new int[]{R.attr.colorPrimaryVariant};
    }
    /**
     * When index 1 of imageAttrs is set, colorPrimaryVariant must be present if isMaterialTheme
     * does not resolve or resolves to a false boolean. colorPrimary is checked in every case.
     */
    public static void checkThemeRequirements(Context context, AttributeSet attributeSet, int i, int i2) {
        int[] iArr = StyleableAttrs.imageAttrs;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
        boolean z = obtainStyledAttributes.getBoolean(1, false);
        // The array is recycled right after the flag is read, before any check can throw.
        obtainStyledAttributes.recycle();
        if (z) {
            TypedValue typedValue = new TypedValue();
            // Type 18 is a boolean value, data 0 means false
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
                checkAttributesPresent(context, PRIMARY_VARIANT_ATTRS, "Theme.MaterialComponents");
            }
        }
        checkAttributesPresent(context, PRIMARY_ATTRS, "Theme.AppCompat");
    }
    public static void checkTextAppearance(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2, int... iArr2) {
        boolean z;
        int[] iArr3 = StyleableAttrs.imageAttrs;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr3, i, i2);
        // Index 2 of imageAttrs switches this check on; when it is off, the method returns without
        // checking anything.
        boolean z2 = obtainStyledAttributes.getBoolean(2, false);
        TypedArray typedArray2 = obtainStyledAttributes;
        if (!z2) {
            typedArray2.recycle();
            return;
        }
        // With no resource indices, index 0 of imageAttrs must hold a resource id. Otherwise each
        // listed index of the caller's attrs must resolve to one, and the first missing id stops
        // the scan. Example: indices {0, 3}, where index 3 yields -1, fail.
        if (iArr2.length == 0) {
            z = typedArray2.getResourceId(0, -1) != -1;
        }
        else {
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
            z = true;
            for (int i3 : iArr2) {
                if (obtainStyledAttributes2.getResourceId(i3, -1) == -1) {
                    z = false;
                    break;
                }
            }
            obtainStyledAttributes2.recycle();
        }
        // Both arrays are recycled before the exception can be thrown.
        obtainStyledAttributes.recycle();
        if (!z) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }
    public static TypedArray obtainCheckedStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... resIds) {
        checkThemeRequirements(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, resIds);
        // The returned TypedArray belongs to the caller, who must recycle it.
        return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Every attribute in the array must have a value in the context's theme. The array is recycled
     * on both the failing and the passing path, and the error message names the required theme.
     */
    public static void checkAttributesPresent(Context context, int[] iArr, String str) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(iArr);
        for (int i = 0; i < iArr.length; i++) {
            if (!obtainStyledAttributes.hasValue(i)) {
                obtainStyledAttributes.recycle();
                throw new IllegalArgumentException(StringConcat.concatThree("The style on this component requires your app theme to be ", str, " (or a descendant)."));
            }
        }
        obtainStyledAttributes.recycle();
    }
}
