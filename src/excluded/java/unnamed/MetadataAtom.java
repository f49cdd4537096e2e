/*
 * Turns samples into length-prefixed exemplar records. fromBundles builds one MetadataAtom per
 * Sample. Each constructor call works out the record's encoded size up front and hands it to Body.
 * writeTo then emits time, value, optional trace and span ids, and attributes. sizeOf and writeTo
 * must follow the same field choices, or the declared size will not match the bytes written.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class MetadataAtom extends Body {
    public final FlagHolder info;
    public final Attribute[] payload;
    public final Sample sample;
    public final long timeUs;
    public final ProtoFieldInfo3 type;

    /**
     * Static so the constructor can call it before any field is set. The size is the sum of the
     * time field, the value field, the trace and span ids when the span details are valid, and the
     * repeated attributes.
     */
    private static int sizeOf(long timeUs, Sample sample, ProtoFieldInfo3 type, FlagHolder info, Attribute[] payload) {
        int valueSize;
        int size = SizeCalculator.longFieldSize(ExemplarFields.TIME, timeUs);
        // The branch must match the one writeTo takes. The type chosen in fromBundles decides
        // which cast applies to the sample.
        if (type == ExemplarFields.PROVIDED_VALUE) {
            ValueProvider valueProvider = (ValueProvider) sample;
            int tagSize = type.size();
            int constant = Constants.SIZE;
            // tag plus a fixed eight-byte value
            valueSize = tagSize + 8;
        } else {
            // The cast checks the sample's class, even though only the field type feeds the size.
            ValueSample valueSample = (ValueSample) sample;
            valueSize = SizeCalculator.valueFieldSize(type);
        }
        size = valueSize + size;
        SpanDetails details = (SpanDetails) info;
        // The ids count only when valid is set; otherwise neither size is added.
        if (details.valid) {
            size = SizeCalculator.traceIdSize(ExemplarFields.TRACE_ID, details.traceId) + size;
            size = SizeCalculator.spanIdSize(ExemplarFields.SPAN_ID, details.spanId) + size;
        }
        return SizeCalculator.repeatedSize(ExemplarFields.ATTRIBUTES, payload) + size;
    }

    public static MetadataAtom[] fromBundles(List<? extends Sample> bundles) {
        int size = bundles.size();
        MetadataAtom[] b = new MetadataAtom[size];
        for (int i = 0; i < size; i++) {
            Sample bundle = bundles.get(i);
            // Each bundle's attributes are converted separately, so every record owns its own
            // attribute array.
            Attribute[] types = Attribute.createAll(bundle.getAttributes());

            // A ValueProvider sample is tagged PROVIDED_VALUE and any other sample SAMPLE_VALUE;
            // sizeOf and writeTo later rely on this tag to pick the cast.
            MetadataAtom brut = new MetadataAtom(
                bundle.getTimestamp(),
                bundle,
                bundle instanceof ValueProvider ? ExemplarFields.PROVIDED_VALUE : ExemplarFields.SAMPLE_VALUE,
                bundle.getFlagHolder(),
                types
            );
            b[i] = brut;
        }
        return b;
    }

    public MetadataAtom(long timeUs, Sample sample, ProtoFieldInfo3 type, FlagHolder info, Attribute[] payload) {
        // The size must reach Body's constructor first, so it is computed from the arguments
        // rather than from the fields.
        super(sizeOf(timeUs, sample, type, info, payload));
        this.timeUs = timeUs;
        this.sample = sample;
        this.type = type;
        this.info = info;
        this.payload = payload;
    }

    @Override
    public final void writeTo(Writer2 writer) throws IOException {
        // Fields go out in the same order that sizeOf counts them.
        writer.writeLong(ExemplarFields.TIME, this.timeUs);
        ProtoFieldInfo3 providedField = ExemplarFields.PROVIDED_VALUE;
        Sample sample = this.sample;
        if (this.type == providedField) {
            writer.writeProvidedValue(providedField, ((ValueProvider) sample).getValue());
        } else {
            writer.writeSampleValue(this.type, ((ValueSample) sample).getValue());
        }
        // info must be a SpanDetails, or this cast fails while writing.
        SpanDetails details = (SpanDetails) this.info;
        if (details.valid) {
            ProtoFieldInfo3 traceIdField = ExemplarFields.TRACE_ID;
            String str = details.traceId;
            if (str != null) {
                writer.writeTraceId(traceIdField, str);
            }
            ProtoFieldInfo3 spanIdField = ExemplarFields.SPAN_ID;
            String str2 = details.spanId;
            if (str2 != null) {
                writer.writeSpanId(spanIdField, str2);
            }
        }
        writer.writeRepeated(ExemplarFields.ATTRIBUTES, this.payload);
    }
}
