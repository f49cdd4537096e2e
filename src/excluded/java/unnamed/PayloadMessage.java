/*
 * Holds one encodable message with six fields. The constructor adds up the encoded size field by
 * field and passes it to Body, and writeTo later writes those same fields through the writer. The
 * two must list the same fields with the same field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class PayloadMessage extends Body {
    public static final PayloadMessage[] EMPTY = new PayloadMessage[0];
    public final String id;
    public final String label;
    public final ByteValue key;
    public final byte[] bytes;
    public final Attribute[] items;
    public final int version;

    public PayloadMessage(String id, String label, ByteValue byteValue, byte[] bytes, Attribute[] attrItems, int i) {
        // The key's size is computed from its numeric enum value, which matches the writeEnum call
        // in writeTo.
        super((Bytes.stringSize(PayloadSchema.Fields.ID, id)) + (Bytes.optionalStringSize(PayloadSchema.Fields.LABEL, label)) + (Bytes.bytesSize(PayloadSchema.Fields.BYTES, bytes)) + (Bytes.messagesSize(PayloadSchema.Fields.ITEMS, attrItems)) + (Bytes.intSize(PayloadSchema.Fields.VERSION, i)) + (Bytes.enumSize(PayloadSchema.Fields.KEY, EnumValues.toNumber(byteValue))));
        this.id = id;
        this.label = label;
        this.key = byteValue;
        this.bytes = bytes;
        this.items = attrItems;
        this.version = i;
    }

    @Override
    public final void writeTo(Writer2 writer2) throws IOException {
        ProtoFieldInfo3 protoFieldInfo = PayloadSchema.Fields.ID;
        String str = this.id;
        // A null id is skipped; the getClass call only forces a null check on the writer.
        if (str == null) {
            writer2.getClass();
        } else {
            writer2.writeString(protoFieldInfo, str);
        }
        ProtoFieldInfo3 protoFieldInfo2 = PayloadSchema.Fields.LABEL;
        String str2 = this.label;
        if (str2 != null) {
            writer2.writeOptionalString(protoFieldInfo2, str2);
        }
        writer2.writeBytes(PayloadSchema.Fields.BYTES, this.bytes);
        writer2.writeMessages(PayloadSchema.Fields.ITEMS, this.items);
        writer2.writeInt(PayloadSchema.Fields.VERSION, this.version);
        writer2.writeEnum(PayloadSchema.Fields.KEY, EnumValues.toNumber(this.key));
    }
}
