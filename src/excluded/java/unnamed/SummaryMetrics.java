/*
 * Wire protocol message with one repeated field, data_points (tag 1), holding SummaryDataPoint
 * entries, plus the unknown fields it keeps. SummaryAdapter writes the message through either
 * writer type, computes its encoded size and decodes it. Decoding collects tag 1 entries into a
 * builder list, skips other tags, then attaches the remaining unknown bytes before building the
 * message. Equality compares the unknown fields and the data points, and the hash code is computed
 * once and then cached in F.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.List;

public final class SummaryMetrics extends Message<SummaryMetrics, SummaryMetrics.Builder> {
    public static final SummaryAdapter ADAPTER;
    public final List<SummaryDataPoint> dataPoints;

    static {
        final FieldEncoding varint = FieldEncoding.VARINT;
        final Syntax proto2 = Syntax.PROTO_2;
        ADAPTER = new SummaryAdapter(SummaryMetrics.class);
    }

    public SummaryMetrics(final GrowableList list, final ByteString byteString) {
        super(SummaryMetrics.ADAPTER, byteString);
        this.dataPoints = PopupLayoutUtils.toImmutableList("data_points", list);
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof SummaryMetrics && this.unknownFields().equals(((SummaryMetrics)o).unknownFields()) && this.dataPoints.equals(((SummaryMetrics)o).dataPoints));
    }

    @Override
    public final int hashCode() {
        int f;
        // F serves as the cache, with 0 meaning not yet computed. For example, an unknown-fields
        // hash of 5 and a data-points hash of 3 give 3 + 5 * 37 = 188. A hash that genuinely
        // equals 0 is recomputed on each call.
        if ((f = this.F) == 0) {
            f = this.unknownFields().hashCode();
            f = this.dataPoints.hashCode() + f * 37;
            this.F = f;
        }
        return f;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // With no data points the builder is empty, and replace(0, 2, ...) simply inserts, giving
        // "Summary{}". Otherwise the leading ", " is overwritten, giving
        // "Summary{data_points=[...]}".
        if (!this.dataPoints.isEmpty()) {
            sb.append(", data_points=");
            sb.append(this.dataPoints);
        }
        final StringBuilder replace = sb.replace(0, 2, "Summary{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<SummaryMetrics, Builder> {
        /**
         * Collects decoded data points and is passed directly to the constructor.
         */
        public final GrowableList dataPoints = new GrowableList<>();
    }

    public static final class SummaryAdapter extends ProtoAdapter {
        public SummaryAdapter(final Class clazz) {
            super(clazz);
        }

        @Override
        public final void B(final ProtoWriter2 protoWriter2, final Object o) throws IOException {
            final SummaryMetrics summaryMetrics = (SummaryMetrics)o;
            protoWriter2.writeBytes(summaryMetrics.unknownFields());
            SummaryDataPoint.ADAPTER.Code().c(protoWriter2, 1, summaryMetrics.dataPoints);
        }

        @Override
        public final void F(final ProtoWriter3 protoWriter3, final Object o) throws IOException {
            final SummaryMetrics summaryMetrics = (SummaryMetrics)o;
            SummaryDataPoint.ADAPTER.Code().b(protoWriter3, 1, summaryMetrics.dataPoints);
            protoWriter3.writeBytes(summaryMetrics.unknownFields());
        }

        @Override
        public final int d(final Object o) {
            final SummaryMetrics summaryMetrics = (SummaryMetrics)o;
            // The size is the encoded size of the tag 1 list plus the unknown fields' byte count.
            return SummaryDataPoint.ADAPTER.Code().e(1, summaryMetrics.dataPoints) + summaryMetrics.unknownFields().size();
        }

        @Override
        public final Object Z(final SourceAdapter sourceAdapter) throws IOException {
            final Builder builder = new Builder();
            // The token is handed back to readSlice after the loop, and the result becomes the
            // builder's unknown fields through Code.
            final long token = sourceAdapter.readLong();
            while (true) {
                final int tag = sourceAdapter.readInt();
                // -1 ends the loop. For example, tags 1, 2, 1 yield two data points, with tag 2
                // skipped.
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    sourceAdapter.skip(tag);
                }
                else {
                    builder.dataPoints.add((SummaryDataPoint) SummaryDataPoint.ADAPTER.Z(sourceAdapter));
                }
            }
            builder.Code(sourceAdapter.readSlice(token));
            return new SummaryMetrics(builder.dataPoints, builder.Z());
        }
    }
}
