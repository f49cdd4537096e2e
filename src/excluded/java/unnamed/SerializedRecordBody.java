/*
 * Serializes the source, tag and attributes of a PY0 into a byte array once and caches the result
 * per PY0. On a cache miss, fromSource builds an Envelope whose size is precomputed from its three
 * fields. It writes that envelope into an in-memory stream and wraps the bytes together with a key
 * from Bytes.toKey. The resulting body's size is its byte length, and write hands key and bytes to
 * writeKeyed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class SerializedRecordBody extends Body {

    public static final IdentityCache.WeakIdentityCache CACHE = new IdentityCache.WeakIdentityCache();
    public final byte[] bytes;
    public final String key;

    public static final class Envelope extends Body {
        public final byte[] firstBytes;
        public final byte[] secondBytes;
        public final Attribute[] attributes;

        public Envelope(byte[] bArr, byte[] bArr2, Attribute[] attributeArr) {
            // The size is the sum of the encoded sizes of the three fields, known before any
            // writing, and it presizes the output stream in fromSource.
            super(Bytes.fieldSize(FieldDescriptors.NAME, bArr) + Bytes.fieldSize(FieldDescriptors.VALUE, bArr2) + Bytes.arrayFieldSize(FieldDescriptors.ATTRIBUTES, attributeArr));
            this.firstBytes = bArr;
            this.secondBytes = bArr2;
            this.attributes = attributeArr;
        }

        @Override
        public final void write(Writer2 writer) throws IOException {
            // Writes exactly the three fields the constructor counted toward the size.
            writer.writeBytes(FieldDescriptors.NAME, this.firstBytes);
            writer.writeBytes(FieldDescriptors.VALUE, this.secondBytes);
            writer.writeArray(FieldDescriptors.ATTRIBUTES, this.attributes);
        }
    }

    public SerializedRecordBody(String str, byte[] bArr) {
        super(bArr.length);
        this.bytes = bArr;
        this.key = str;
    }

    @Override
    public final void write(Writer2 writer) throws IOException {
        writer.writeKeyed(this.key, this.bytes);
    }

    public static SerializedRecordBody fromSource(PY0 info) {
        IdentityCache.WeakIdentityCache weakIdentityCache = CACHE;
        // A cached body for this info is returned as it is, so repeated calls serialize only once.
        SerializedRecordBody serializedRecordBody = (SerializedRecordBody) weakIdentityCache.purgeAndGet(info);
        if (serializedRecordBody != null) {
            return serializedRecordBody;
        }
        Envelope envelope = new Envelope(Bytes.toBytes(info.getSource()), Bytes.toBytes(info.getTag()), Attribute.fromMap(info.getAttributes()));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(envelope.size);
        try {
            envelope.writeTo(byteArrayOutputStream);
            SerializedRecordBody serializedRecordBody2 = new SerializedRecordBody(Bytes.toKey(envelope), byteArrayOutputStream.toByteArray());
            weakIdentityCache.purgeAndPut(info, serializedRecordBody2);
            return serializedRecordBody2;
        } catch (IOException e) {
            throw new UncheckedIOException("Serialization error, this is likely a bug in OpenTelemetry.", e);
        }
    }
}
