/*
 * Converts log records between in-memory objects and protobuf messages. toProtoSignal reads a
 * record through its accessors and fills a SignalItem builder; fromProtoSignal reverses that,
 * rebuilding the trace context, kind and total attribute count into a LogRecordDataImpl;
 * packProtoData collects map entries into a ProtoData of resources. The getter overrides only cast
 * their argument to the expected type and return one field, so a wrong type fails with
 * ClassCastException. The adapter holds no state and is shared through INSTANCE.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SpanDataAdapter extends SignalMapper {
    public static final SpanDataAdapter INSTANCE = new SpanDataAdapter();

    @Override
    public final InstrumentationLibrary getScope(Object o) {
        return ((NullableStringSource) o).getPriority();
    }

    @Override
    public final SignalProto getScopeOf(Object o) {
        SignalData logRecord = (SignalData) o;
        return SignalMapper.toSignalProto(logRecord.boundary, logRecord.name);
    }

    @Override
    public final Resource getSignalMeta(Object o) {
        return ((NullableStringSource) o).getExtras();
    }

    @Override
    public final BoundaryItem getBoundary(Object o) {
        SpanData data = (SpanData) o;
        return SignalMapper.toBoundaryItem(data.boundary, data.name);
    }

    @Override
    public final List getResourceList(com.squareup.wire.cON on) {
        return ((ProtoData) on).resources;
    }

    @Override
    public final List getScopeItems(Object o) {
        return ((SpanData) o).items;
    }

    @Override
    public final List getSignalItems(Object o) {
        return ((SignalData) o).items;
    }

    @Override
    public final Object toProtoSignal(Object o) {
        NullableStringSource logRecord = (NullableStringSource) o;
        SignalItem.Builder builder = new SignalItem.Builder();
        builder.timeUnixNano = logRecord.getSize();
        builder.timestamp = logRecord.getTimestamp();
        // A count of zero leaves kind at the builder's default; any other value is shifted by
        // decrementNonZero before conversion.
        if (logRecord.getCount() != 0) {
            builder.kind = KindConverter.convert(CursorRangeResolver.decrementNonZero(logRecord.getCount()));
        }
        if (logRecord.getName() != null) {
            builder.severityText = logRecord.getName();
        }
        // Only the scope name is copied; every other scope field is set to null explicitly.
        if (logRecord.asOptional() != null) {
            Awaiter<?> instrumentationScopeInfo = logRecord.asOptional();
            InstrumentationScope.Builder instrumentationscope_builder = new InstrumentationScope.Builder();
            instrumentationscope_builder.tag = instrumentationScopeInfo.getName();
            instrumentationscope_builder.category = null;
            instrumentationscope_builder.key = null;
            instrumentationscope_builder.id = null;
            instrumentationscope_builder.value = null;
            instrumentationscope_builder.data = null;
            instrumentationscope_builder.extras = null;
            builder.scope = instrumentationscope_builder.build();
        }
        // Masking keeps the low eight bits as a non-negative int, so a flags byte of -1 becomes
        // 255.
        builder.severityNumber = ((TraceContext) logRecord.getKind()).traceFlags.bits & 0xff;
        AbstractCollection attributeList = builder.attributes;
        AttributeList recordAttributes = logRecord.getAttributes();
        // Attributes go into a temporary list first and are then appended to the builder's
        // attribute collection in one call.
        ArrayList list = new ArrayList<>();
        recordAttributes.forEach(new AttributeProtoCollector(list));
        attributeList.addAll(list);
        TraceContext spanContext = (TraceContext) logRecord.getKind();
        String traceId = spanContext.traceId;
        ByteSequence byteString = ByteSequence.EMPTY;
        builder.nameValue = ByteSequence.Companion.from(traceId);
        builder.schemaValue = ByteSequence.Companion.from(spanContext.spanId);
        // The dropped count is the record's total attribute count minus the ones kept; for 10
        // total and 7 kept this stores 3, and fromProtoSignal adds it back.
        builder.droppedAttributeCount = logRecord.getFlags() - logRecord.getAttributes().size();
        return builder.build();
    }

    @Override
    public final Object fromProtoSignal(Object o, Resource resource, InstrumentationLibrary scopeInfo) {
        SignalItem item = (SignalItem) o;
        long size = item.timeUnixNano;
        // bits 1 and 2: both timestamps are set
        byte setProperties = (byte) ((byte) 1 | 2);
        // Searches the 25 values from copyPrefix for the one whose decremented form equals the
        // stored kind value; that value becomes the record's kind, and no match ends in
        // IllegalArgumentException.
        for (int i : CursorRangeResolver.copyPrefix(25)) {
            if (CursorRangeResolver.decrementNonZero(i) == item.kind.value) {
                InstrumentationScope instrumentationscope = item.scope;
                Awaiter response = instrumentationscope != null ? ScopeConverter.convert(instrumentationscope) : null;
                AttributeList ref = AttributeConverter.convert(item.attributes);
                String traceId = item.nameValue.asString();
                String spanId = item.schemaValue.asString();
                // The double mask yields an index from 0 to 255 into ByteValue.CACHE.
                int flagsIndex = (byte) (item.severityNumber & 0xff) & 0xff;
                TraceContext input = RetryBlockMutator.create(traceId, spanId, ByteValue.CACHE[flagsIndex], PendingItems.EMPTY_RESULT, false);
                // Restores the total count: 7 kept attributes plus 3 dropped gives 10.
                int size2 = ((ArrayAttributeList) ref).size() + item.droppedAttributeCount;
                // bit 4: total attribute count is set
                byte allProperties = (byte) (setProperties | 4);
                // The null checks run only after a kind has matched, so an unknown kind fails
                // first with IllegalArgumentException.
                if (resource == null) {
                    throw new NullPointerException("Null resource");
                }
                if (scopeInfo == null) {
                    throw new NullPointerException("Null instrumentationScopeInfo");
                }
                if (allProperties == 7) {
                    String severityText = item.severityText;
                    long unixTime = item.timestamp;
                    return new LogRecordDataImpl(resource, scopeInfo, size, unixTime, input, i, severityText, ref, size2, response);
                }
                StringBuilder stringBuilder = new StringBuilder();
                if ((allProperties & 1) == 0) {
                    stringBuilder.append(" timestampEpochNanos");
                }
                if ((allProperties & 2) == 0) {
                    stringBuilder.append(" observedTimestampEpochNanos");
                }
                if ((allProperties & 4) == 0) {
                    stringBuilder.append(" totalAttributeCount");
                }
                throw new IllegalStateException(ExtractorFactory.concatWithBuilder("Missing required properties:", stringBuilder));
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object packProtoData(HashMap logRecordData) {
        ArrayList arrayList = new ArrayList<>();
        // Each map entry is handed to EntryListAccumulator together with this adapter and
        // arrayList.
        logRecordData.forEach(new EntryListAccumulator(this, arrayList));
        ProtoData.Builder builder = new ProtoData.Builder();
        // Null elements are rejected before the list becomes the builder's resources.
        PopupLayoutUtils.checkNoNullElements(arrayList);
        builder.resources = arrayList;
        return new ProtoData(builder.resources, builder.Z());
    }
}
