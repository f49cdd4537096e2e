/*
 * Animatable property that sets one alpha on each direct child of a ViewGroup and stores the value
 * in a tag on the group, so get can read it back.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.ixratia.wheely.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA;

    static {
        Class<Float> cls;
        cls = Float.class;
        CHILDREN_ALPHA = new ChildrenAlphaProperty(cls, "childrenAlpha");
    }

    @Override
    public final void set(ViewGroup viewGroup, Float f) {
        float floatValue = f.floatValue();
        // Only the children present at the time of the call get the alpha. Deeper descendants and
        // children added later keep their own alpha.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, f);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class<Float> cls, String str) {
        super(cls, str);
    }

    @Override
    public final Float get(ViewGroup viewGroup) {
        Float f = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Without a tag, no value has been set yet, so full opacity (1.0) is reported.
        return f != null ? f : Float.valueOf(1.0f);
    }
}
