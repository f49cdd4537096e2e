/*
 * Holds one shared MapEntryCodec whose keys and values are both FieldType2.STRING.
 */
package unnamed;

public final class StringSchemaConstants {
    public static final MapEntryCodec STRING_SCHEMA = new MapEntryCodec(FieldType2.STRING, "", FieldType2.STRING, "");
}
