/*
 * Holds a shared lite extension schema and, once at class load, tries to build the full schema by
 * reflection, leaving schema null if that class cannot be loaded or instantiated.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionSchema;
import androidx.datastore.preferences.protobuf.ExtensionSchemaLite;

public final class ExtensionSchemaLoader {
    public static final ExtensionSchemaLite liteInstance = new ExtensionSchemaLite();
    public static final ExtensionSchema<?> schema;

    static {
        ExtensionSchema<?> fullSchema = null;
        try {
            fullSchema = (ExtensionSchema) Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception ignored) {
            // The full runtime is optional; stay with null when it is absent.
        }
        schema = fullSchema;
    }
}
