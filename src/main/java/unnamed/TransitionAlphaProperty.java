package unnamed;

import android.util.Property;
import android.view.View;

/** Property wrapper around the <code>transitionAlpha</code> functionality handled by the {@link View#setTransitionAlpha(float)} and {@link View#getTransitionAlpha()} methods. */
public final class TransitionAlphaProperty extends Property {
    @Override
    public final Object get(Object object) {
        return ((View) object).getTransitionAlpha();
    }

    /**
     * Unboxes the value, so a null value throws NullPointerException; a non-View target throws
     * ClassCastException.
     */
    @Override
    public final void set(Object object, Object value) {
        ((View) object).setTransitionAlpha((Float) value);
    }

    public TransitionAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
