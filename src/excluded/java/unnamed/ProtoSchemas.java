/*
 * Holds two map-field schemas that are built once, when the class loads: a full schema found by
 * reflection and a lite schema created directly.
 */
package unnamed;

public final class ProtoSchemas {
    public static final androidx.datastore.preferences.protobuf.MapFieldSchema fullSchema;
    public static final androidx.datastore.preferences.protobuf.MapFieldSchemaLite LITE_SCHEMA;

    static {
        androidx.datastore.preferences.protobuf.MapFieldSchema schema = null;
        // Any failure to find or build the full schema class is swallowed and fullSchema stays
        // null, so code that reads fullSchema has to handle null.
        try {
            schema = (androidx.datastore.preferences.protobuf.MapFieldSchema) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
        }

        fullSchema = schema;
        LITE_SCHEMA = new androidx.datastore.preferences.protobuf.MapFieldSchemaLite();
    }
}
