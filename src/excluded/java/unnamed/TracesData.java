/*
 * Wire protobuf message holding a repeated resource_spans field with tag 1 plus unknown fields,
 * and an adapter that encodes, decodes and sizes it. Decoding collects each tag-1 entry through
 * ResourceSpans.ADAPTER and skips other tags. It then adds the slice read from the begin token as
 * unknown fields. The constructor stores an immutable copy of the list, so later changes to a
 * builder's list don't reach the message.
 */
package unnamed;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.AbstractList;
import java.util.List;

public final class TracesData extends com.squareup.wire.Message<TracesData, TracesData.Builder> {
    public static final TracesDataAdapter ADAPTER;
    public final List<ResourceSpans> resourceSpans;

    public static final class Builder extends com.squareup.wire.Message.Builder<TracesData, Builder> {
        public AbstractList resourceSpans = new RepeatedFieldList<>();
    }

    public static final class TracesDataAdapter extends ProtoAdapter {
        @Override
        public final void encode(ProtoWriter2 writer, Object value) throws IOException {
            TracesData message = (TracesData) value;
            // This writer gets the unknown fields first and the tag-1 entries after them.
            writer.writeBytes(message.unknownFields());
            ResourceSpans.ADAPTER.asRepeated().encodeWithTag(writer, 1, message.resourceSpans);
        }

        @Override
        public final void encode(ProtoWriter3 writer, Object value) throws IOException {
            TracesData message = (TracesData) value;
            // The ProtoWriter3 overload writes the entries first and the unknown fields last, the
            // opposite order of the other overload.
            ResourceSpans.ADAPTER.asRepeated().encodeWithTag(writer, 1, message.resourceSpans);
            writer.writeBytes(message.unknownFields());
        }

        @Override
        public final Object decode(SourceAdapter protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.readLong();
            while (true) {
                int nextTag = protoReader.readInt();
                // -1 marks the end of the message; any tag other than 1 is passed to skip.
                if (nextTag == -1) {
                    break;
                } else if (nextTag != 1) {
                    protoReader.skip(nextTag);
                } else {
                    builder.resourceSpans.add(ResourceSpans.ADAPTER.decode(protoReader));
                }
            }
            builder.addUnknownFields(protoReader.readSlice(beginMessage));
            return new TracesData(builder.resourceSpans, builder.buildUnknownFields());
        }

        @Override
        public final int encodedSize(Object obj) {
            TracesData message = (TracesData) obj;
            // The size adds the unknown-field bytes to the tagged size of every resource span
            // entry.
            return message.unknownFields().size() + ResourceSpans.ADAPTER.asRepeated().encodedSizeWithTag(1, message.resourceSpans);
        }

        public TracesDataAdapter(Class type) {
            super(type);
        }
    }

    static {
        WireFieldEncoding fieldEncoding = WireFieldEncoding.VARINT;
        FieldOptions fieldOptions = FieldOptions.PROTO_2;
        ADAPTER = new TracesDataAdapter(TracesData.class);
    }

    public TracesData(AbstractList resourceSpans, ByteSequence unknownFields) {
        super(ADAPTER, unknownFields);
        this.resourceSpans = WireInternals.immutableCopyOf("resource_spans", resourceSpans);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TracesData)) {
            return false;
        }
        TracesData other = (TracesData) obj;
        // Two messages are equal only when both the unknown fields and the resource span lists
        // match.
        if (!unknownFields().equals(other.unknownFields()) || !this.resourceSpans.equals(other.resourceSpans)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // 0 also means not yet computed, so a hash that really is 0 is recomputed on every call.
        // Example: list hash 5 and unknown-fields hash 2 give 5 + 2*37 = 79.
        int result = this.hashCode;
        if (result == 0) {
            result = (this.resourceSpans.hashCode() + (unknownFields().hashCode() * 37));
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.resourceSpans.isEmpty()) {
            sb.append(", resource_spans=");
            sb.append(this.resourceSpans);
        }
        // Each field is appended with a leading ", ", and the range 0 to 2 passed here covers that
        // prefix of the first field.
        return CharSequenceAppender.replaceRangeAndAppend(sb, 0, 2, "TracesData{", '}');
    }
}
