/*
 * Loads two schema strategies once: the full one by reflection, which stays null when that class
 * can't be found or built, and the lite one, which is always created.
 */
package unnamed;

public final class ProtoSchemaLoader {
  public static final MessageInstanceSchema FULL_SCHEMA;
  public static final androidx.datastore.preferences.protobuf.Com3 LITE_SCHEMA;

  static {
    MessageInstanceSchema schema = null;
    try {
      Class schemaClass = Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull");
      schema = (MessageInstanceSchema) schemaClass.getDeclaredConstructor().newInstance();
    } catch (Exception ex) {
      // The full runtime is optional; stay with null.
    }
    // Callers must handle FULL_SCHEMA being null.
    FULL_SCHEMA = schema;
    LITE_SCHEMA = new androidx.datastore.preferences.protobuf.Com3();
  }
}
