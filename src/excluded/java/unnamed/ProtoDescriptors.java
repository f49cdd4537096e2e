/*
 * Builds, at class load, one shared MapEntryCodec pairing string keys with MapValueMessage values.
 */
package unnamed;

public final class ProtoDescriptors {
    public static final MapEntryCodec DESCRIPTOR;

    static {
        FieldType2 keyType = FieldType2.STRING;
        DESCRIPTOR = new MapEntryCodec(keyType, "", FieldType2.MESSAGE, MapValueMessage.getDefaultInstance());
    }
}
