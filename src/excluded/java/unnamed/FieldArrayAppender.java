/*
 * Grows an array-typed reflective field. Each method builds a new array of the field's component
 * type, copies the old contents and the new items into it, and stores it back through setValue. A
 * null field value counts as an empty array.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FieldArrayAppender extends FieldBase {
    // The new elements are placed before the existing ones.
    public final void appendAll(Collection collection) {
        Object value = getValue();
        int i = 0;
        int length = value == null ? 0 : ((Object[]) value).length;
        Object[] objArr = (Object[]) Array.newInstance(((Field) field).getType().getComponentType(), collection.size() + length);
        if (value != null) {
            // Old elements are shifted to start at index collection.size(), e.g. 2 new items
            // before [a,b,c] give [n1,n2,a,b,c].
            System.arraycopy(value, 0, objArr, collection.size(), ((Object[]) value).length);
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            objArr[i] = iterator.next();
            i++;
        }
        setValue(objArr);
    }

    public final void appendList(List list) {
        Object value = getValue();
        int length = value == null ? 0 : ((Object[]) value).length;
        Object[] objArr = (Object[]) Array.newInstance(((Field) field).getType().getComponentType(), list.size() + length);
        if (value != null) {
            System.arraycopy(value, 0, objArr, 0, ((Object[]) value).length);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // New items start right after the old ones, so length doubles as the write index, e.g.
            // [a,b] plus [x] gives [a,b,x].
            objArr[length] = iterator.next();
            length++;
        }
        setValue(objArr);
    }

    public FieldArrayAppender(Object target, Field field, Class type) {
        super(target, field, type);
    }
}
