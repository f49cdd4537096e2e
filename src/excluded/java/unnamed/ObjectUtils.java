/*
 * Helpers for building toString output and for comparing objects that may be null.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectUtils {

    public static final class ToStringHelper {
        public final Object instance;
        public final ArrayList values;

        public ToStringHelper(Object obj) {
            Preconditions.checkNotNull(obj);
            this.instance = obj;
            this.values = new ArrayList();
        }

        /**
         * Each entry is stored as name=value text; String.valueOf turns a null value into the text
         * null.
         */
        public final void add(Object obj, String name) {
            String valueOf = String.valueOf(obj);
            this.values.add(name + "=" + valueOf);
        }

        @Override
        public final String toString() {
            // Joins the entries with commas inside braces after the simple class name; for
            // example, a Point with x=1 and y=2 gives Point{x=1, y=2}, and a Point with no entries
            // gives Point{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) this.values.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * True when both arguments are the same reference, including both null. A null first argument
     * against a non-null second gives false; otherwise the result comes from obj.equals.
     */
    public static boolean equal(Object obj, Object obj2) {
        boolean z = true;
        if (obj != obj2) {
            if (obj == null) {
                return false;
            }
            z = obj.equals(obj2);
        }
        return z;
    }
}
