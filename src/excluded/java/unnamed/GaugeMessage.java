/*
 * A message holding a repeated list of DataPoint values under field tag 1, plus any unknown
 * fields. GaugeAdapter decodes, sizes and encodes it. While decoding, the builder collects points,
 * which the constructor then passes through toImmutableListChecked. Equality and hashing cover
 * both the points and the unknown fields, and the hash is stored after it is first computed.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.List;

public final class GaugeMessage extends Message<GaugeMessage, GaugeMessage.GaugeBuilder> {
    public static final GaugeAdapter ADAPTER;
    public final List<DataPoint> dataPoints;

    static {
        EncodingType encoding = EncodingType.VARINT;
        ProtoSyntax syntax = ProtoSyntax.PROTO_2;
        ADAPTER = new GaugeAdapter(GaugeMessage.class);
    }

    public static final class GaugeBuilder extends Message.Builder<GaugeMessage, GaugeBuilder> {
        public final ItemList points = new ItemList();
    }

    public static final class GaugeAdapter extends ProtoAdapter {
        public GaugeAdapter(Class cls) {
            super(cls);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public final Object Z(SourceAdapter reader) throws IOException {
            GaugeBuilder gaugeBuilder = new GaugeBuilder();
            // The value from readLong is held until the end marker and then passed to readSlice,
            // so the unknown fields are attached only once the message has been fully read.
            long token = reader.readLong();
            while (true) {
                int tag = reader.readInt();
                // -1 marks the end of this message, and the builder's unknown fields are added
                // before the message is built.
                if (tag == -1) {
                    gaugeBuilder.addUnknownFields(reader.readSlice(token));
                    return new GaugeMessage(gaugeBuilder.points, gaugeBuilder.buildUnknownFields());
                } else if (tag != 1) {
                    reader.skip(tag);
                } else {
                    gaugeBuilder.points.add((DataPoint) DataPoint.ADAPTER.Z(reader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public final int d(Object value) {
            GaugeMessage message = (GaugeMessage) value;
            // The total is the adapter's figure for field 1 plus the byte size of the unknown
            // fields.
            return DataPoint.ADAPTER.Code().e(1, message.dataPoints) + message.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public final void F(ProtoWriter3 writer, Object value) throws IOException {
            GaugeMessage message = (GaugeMessage) value;
            DataPoint.ADAPTER.Code().b(writer, 1, message.dataPoints);
            writer.C(message.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public final void B(ProtoWriter2 writer, Object value) throws IOException {
            GaugeMessage message = (GaugeMessage) value;
            // Writes in the opposite order to F: unknown fields first, then field 1.
            writer.L(message.unknownFields());
            DataPoint.ADAPTER.Code().c(writer, 1, message.dataPoints);
        }
    }

    public GaugeMessage(ItemList list, ByteBlock unknownFields) {
        super(ADAPTER, unknownFields);
        // The list goes through toImmutableListChecked along with its wire name, data_points.
        this.dataPoints = PopupLayoutUtils.toImmutableListChecked("data_points", list);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GaugeMessage)) {
            return false;
        }
        GaugeMessage message = (GaugeMessage) other;
        if (!unknownFields().equals(message.unknownFields()) || !this.dataPoints.equals(message.dataPoints)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a hash that is really 0 is recomputed on every call. With
        // an unknown-fields hash of 1 and a list hash of 5, the result is 1*37+5 = 42.
        if (this.hashCode != 0) {
            return this.hashCode;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.dataPoints.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.dataPoints.isEmpty()) {
            sb.append(", data_points=");
            sb.append(this.dataPoints);
        }
        // Each present field is appended after a leading ", ". Those first two characters are the
        // range 0 to 2 given to replaceRange, together with the "Gauge{" prefix and the '}'
        // suffix. With no points the builder is empty.
        return CharSequenceAppender.replaceRange(sb, 0, 2, "Gauge{", '}');
    }
}
