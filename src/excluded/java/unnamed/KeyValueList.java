/*
 * Wire message holding a repeated list of KeyValue entries under field tag 1, plus extra bytes
 * kept by the base Message and read back through C(). The nested adapter handles the encoding: d
 * adds the list's encoded size to the size of those bytes, F and B write the list and the bytes in
 * opposite orders, and Z reads tags into a Builder's mutable list before building an immutable
 * instance. equals and hashCode cover both the list and the bytes, while toString shows only the
 * list.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.List;

public final class KeyValueList extends Message<KeyValueList, KeyValueList.Builder> {
    public static final KeyValueListAdapter ADAPTER = new KeyValueListAdapter(KeyValueList.class);

    public final List<KeyValue> values;

    public static final class KeyValueListAdapter extends ProtoAdapter {
        public KeyValueListAdapter(Class cls) {
            super(cls);
        }

        @Override
        public final int d(Object obj) {
            KeyValueList keyValueList = (KeyValueList) obj;
            // The repeated-field adapter from KeyValue.ADAPTER.Code() sizes every entry under tag
            // 1; the size of C() is added, so the total counts both parts.
            int valuesSize = KeyValue.ADAPTER.Code().e(1, keyValueList.values);
            return keyValueList.C().d() + valuesSize;
        }

        @Override
        public final void F(ProtoWriter3 writer, Object obj) throws IOException {
            KeyValueList keyValueList = (KeyValueList) obj;
            // List first, then the extra bytes; B below uses the reverse order with a different
            // writer type.
            KeyValue.ADAPTER.Code().b(writer, 1, keyValueList.values);
            writer.writeBytes(keyValueList.C());
        }

        @Override
        public final void B(ProtoWriter2 protoWriter2, Object obj) throws IOException {
            KeyValueList keyValueList = (KeyValueList) obj;
            // Writing the extra bytes before the list mirrors F, so the two writers must not be
            // swapped between methods.
            protoWriter2.writeBytes(keyValueList.C());
            KeyValue.ADAPTER.Code().c(protoWriter2, 1, keyValueList.values);
        }

        @Override
        public final Object Z(SourceAdapter sourceAdapter) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage once the loop ends.
            long token = sourceAdapter.beginMessage();
            while (true) {
                int tag = sourceAdapter.nextTag();
                // A tag of -1 marks the end of this message's fields.
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    // Unrecognised tags are skipped rather than failing, so fields added later by
                    // another encoder do not break decoding.
                    sourceAdapter.skipField(tag);
                } else {
                    // Each tag-1 occurrence appends one entry, so repeated entries accumulate in
                    // wire order.
                    builder.values.add((KeyValue) KeyValue.ADAPTER.Z(sourceAdapter));
                }
            }
            // Whatever endMessage returns goes into the builder before builder.Z() is read for the
            // constructor.
            builder.Code(sourceAdapter.endMessage(token));
            return new KeyValueList(builder.values, builder.Z());
        }
    }

    public KeyValueList(MutableValueList values, ByteString byteString) {
        super(ADAPTER, byteString);
        // The builder's mutable list is converted by toImmutableListChecked, labelled "values", so
        // the stored list is the converted one, not the builder's.
        this.values = PopupLayoutUtils.toImmutableListChecked("values", values);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueList)) {
            return false;
        }
        KeyValueList keyValueList = (KeyValueList) obj;
        return C().equals(keyValueList.C()) && this.values.equals(keyValueList.values);
    }

    @Override
    public final int hashCode() {
        // The base-class field F caches the hash, with 0 meaning "not yet computed"; a hash that
        // really is 0 is recomputed on every call.
        int i = this.F;
        if (i != 0) {
            return i;
        }
        // For example, with values.hashCode() of 5 and C().hashCode() of 2 the result is 5 + 2 *
        // 37 = 79.
        int hashCode = this.values.hashCode() + (C().hashCode() * 37);
        this.F = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list leaves the builder empty, so only the wrapper text is added.
        if (!this.values.isEmpty()) {
            sb.append(", values=");
            sb.append(this.values);
        }
        // The leading ", " of the first entry occupies positions 0 to 2, the range handed to
        // replacePrefix along with the "KeyValueList{" opening and the '}' closing.
        return CharSequenceAppender.replacePrefix(sb, 0, 2, "KeyValueList{", '}');
    }

    public static final class Builder extends Message.Builder<KeyValueList, Builder> {
        public final MutableValueList values = new MutableValueList<>();
    }
}
