/*
 * Sizes and writes a key-value entry as two fields, using the X71 field descriptors. C returns the
 * encoded size through Wz2, and Code writes the same fields through Writer2.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec2 implements Codec {

    public static final MapEntryCodec2 INSTANCE = new MapEntryCodec2();

    @Override
    public final int C(Object obj, ReusableBuffer buffer) {
        KeyValueEntry2 keyValueEntry = (KeyValueEntry2) obj;
        String key = keyValueEntry.getKey();
        int keySize = 0;
        // An empty key adds no size, which matches Code, where no key field is written in that
        // case.
        if (!key.isEmpty()) {
            int computedKeySize = Wz2.b(X71.C, key, buffer);
            keySize = computedKeySize;
        }
        return Wz2.Code(X71.Code, keyValueEntry.getValue(), Xf.C, buffer) + keySize;
    }

    @Override
    public final void Code(Writer2 writer, Object obj, ReusableBuffer buffer) throws IOException {
        KeyValueEntry2 keyValueEntry = (KeyValueEntry2) obj;
        String key = keyValueEntry.getKey();
        if (!key.isEmpty()) {
            writer.F0(X71.C, key, buffer);
        } else {
            ProtoFieldInfo3 fieldInfo = X71.C;
            writer.getClass();
        }
        // The value field is always written, whatever the key.
        writer.h(X71.Code, keyValueEntry.getValue(), Xf.C, buffer);
    }
}
