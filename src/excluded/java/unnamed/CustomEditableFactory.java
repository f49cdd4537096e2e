package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance = null;
    public static Class<?> editableClass = null;
    public static final Object lock = new Object();

    @Override // android.text.Editable.Factory
    public final Editable newEditable(CharSequence sequence) {
        Class<?> cls = editableClass;
        if (cls != null) {
            return new CustomEditable(cls, sequence);
        }
        return super.newEditable(sequence);
    }
}
