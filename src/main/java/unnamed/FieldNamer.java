/*
 * Interface mapping a reflected field to the name string to use.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNamer {
    String translateName(Field field);
}
