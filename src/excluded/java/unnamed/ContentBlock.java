/*
 * Stores every argument of one ImageContentKt.imageContentFromState call so the call can be
 * replayed as a function of a Composer and an Integer. Each invoke re-issues the call with the
 * same stored values, in the callee's parameter order, and returns HT2.C.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentBlock implements TwoArgFunction {
    public final ContentItem content;
    public final float borderWidth;
    public final androidx.compose.ui.cOm6 modifier;
    public final ColorFilterWrapper onClick;
    public final boolean enabled;
    public final ScaleFunction shape;
    public final MotionSpec colors;
    public final int changedFlags;
    public final TextStyleSpec textStyle;
    public final String label;

    public ContentBlock(ContentItem contentItem, androidx.compose.ui.cOm6 modifier, TextStyleSpec textStyleSpec, String str, MotionSpec motionSpec, ScaleFunction scaleFunction, float f, ColorFilterWrapper colorFilterWrapper, boolean z, int i) {
        this.content = contentItem;
        this.modifier = modifier;
        this.textStyle = textStyleSpec;
        this.label = str;
        this.colors = motionSpec;
        this.shape = scaleFunction;
        this.borderWidth = f;
        this.onClick = colorFilterWrapper;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and null-checked via getClass; its value plays no part
        // in the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored flags before CommonUtils2.updateChangedFlags; for example,
        // stored flags 6 become 7 and stored 7 stays 7.
        int flags = CommonUtils2.updateChangedFlags(this.changedFlags | 1);
        ColorFilterWrapper colorFilterWrapper = this.onClick;
        boolean z = this.enabled;
        ImageContentKt.imageContentFromState(this.content, this.modifier, this.textStyle, this.label, this.colors, this.shape, this.borderWidth, colorFilterWrapper, z, composer, flags);
        return HT2.C;
    }
}
