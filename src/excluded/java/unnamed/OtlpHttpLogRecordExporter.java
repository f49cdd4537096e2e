/*
 * Exports log records by encoding a collection of items into a request and handing it to a
 * RequestExporter through a MemoryPool's RequestFunction. The pool's mode picks the path. In
 * REUSABLE_DATA mode a pooled ReusableLogsRequest is filled from grouped items and handed to
 * PoolReturnTask when the send completes. Otherwise a fresh tree of ResourceLogsEncoder and
 * ScopeLogsEncoder objects is built on each call. Shutdown is delegated straight to the sender,
 * and toString reports the builder's description and the memory mode.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

public final class OtlpHttpLogRecordExporter implements RecordExporter {
    public final RequestExporter<LogRecordItem> exporter;
    public final MemoryPool memory;
    public final SpanExporterBuilder<LogRecordItem> encoder;

    public OtlpHttpLogRecordExporter(SpanExporterBuilder spanExporterBuilder, RequestExporter sender) {
        this.encoder = spanExporterBuilder;
        this.exporter = sender;
        // The pool wraps the same sender in a RequestFunction, so export, through the pool, and
        // shutdown, directly, both reach one RequestExporter.
        this.memory = new MemoryPool(new RequestFunction(sender));
    }

    @Override // unnamed.RecordExporter
    public final CompletableResult export(Collection<NullableStringSource> items) {
        MemoryUsageMode reusableMode = MemoryUsageMode.REUSABLE_DATA;
        MemoryPool memoryPool = this.memory;
        RequestFunction requestFunction = memoryPool.requestFunction;
        CompletableResult result;
        if (memoryPool.mode == reusableMode) {
            // Reuse a pooled request when one is available.
            ReusableLogsRequest request = (ReusableLogsRequest) memoryPool.pool.poll();
            if (request == null) {
                request = new ReusableLogsRequest();
            }
            // An empty collection skips grouping and stores an immutable empty map, so
            // encodeResourceGroups gets no resource groups to write.
            boolean empty = items.isEmpty();
            EncodingContext context = request.context;
            Map grouped;
            if (empty) {
                grouped = Collections.emptyMap();
            } else {
                grouped = LogGrouping.groupByResource(items, new RecordKeyFunction(1), new ScopeKeyFunction(), context);
            }
            request.grouped = grouped;
            // Grouping and encoding share the request's own EncodingContext, and the grouped map
            // and the encoded form are both kept on the request that is sent.
            request.encoded = LogGrouping.encodeResourceGroups(ResourceWriter.INSTANCE, grouped, ScopeWriter.INSTANCE, context, ReusableLogsRequest.RECORD_WRITER);
            // The count passed is items.size(), the number of records, not the number of resource
            // or scope groups.
            result = (CompletableResult) requestFunction.apply(request, items.size());
            // PoolReturnTask is given the pool and this request and is registered to run when the
            // send's result completes.
            result.whenComplete(new PoolReturnTask(memoryPool, 3, request));
        } else {
            // The outer map is an IdentityHashMap, so resources are grouped by reference: two
            // equal but distinct ResourceInfo objects become two separate groups.
            IdentityHashMap resourceMap = EncodingUtils.groupByResourceAndScope(items, new RecordKeyFunction(1), new ScopeKeyFunction(), new MapFactory(1));
            // Both encoder arrays are sized from their maps, so the loops below fill each slot
            // exactly once; with no items, an empty array is sent.
            ResourceLogsEncoder[] resourceEncoders = new ResourceLogsEncoder[resourceMap.size()];
            int resourceIndex = 0;
            for (Map.Entry resourceEntry : (Set<Map.Entry>) resourceMap.entrySet()) {
                ScopeLogsEncoder[] scopeEncoders = new ScopeLogsEncoder[((Map) resourceEntry.getValue()).size()];
                int scopeIndex = 0;
                for (Map.Entry scopeEntry : (Set<Map.Entry>) ((Map) resourceEntry.getValue()).entrySet()) {
                    ScopeEncoder scopeEncoder = ScopeEncoder.create((ScopeInfo) scopeEntry.getKey());
                    // Each scope's schema URL is turned into bytes here, once per scope, before
                    // its ScopeLogsEncoder is built.
                    byte[] scopeSchema = EncodingUtils.toBytes(((ScopeInfo) scopeEntry.getKey()).getSchemaUrl());
                    List records = (List) scopeEntry.getValue();
                    scopeEncoders[scopeIndex] = new ScopeLogsEncoder(scopeEncoder, scopeSchema, records);
                    scopeIndex++;
                }
                ResourceEncoder resourceEncoder = ResourceEncoder.create((ResourceInfo) resourceEntry.getKey());
                byte[] resourceSchema = EncodingUtils.toBytes(((ResourceInfo) resourceEntry.getKey()).getSchemaUrl());
                resourceEncoders[resourceIndex] = new ResourceLogsEncoder(resourceEncoder, resourceSchema, scopeEncoders);
                resourceIndex++;
            }
            // On this path nothing goes back to a pool; a new LogsRequestEncoder is built for
            // every export call.
            result = (CompletableResult) requestFunction.apply(new LogsRequestEncoder(resourceEncoders), items.size());
        }
        return result;
    }

    @Override // unnamed.RecordExporter
    public final CompletableResult shutdown() {
        return this.exporter.shutdown();
    }

    @Override
    public final String toString() {
        StringJoiner stringJoiner = new StringJoiner(", ", "OtlpHttpLogRecordExporter{", "}");
        // describe(false) supplies the builder's part of the text, and the memory mode follows it,
        // so the string ends with, for example, "memoryMode=REUSABLE_DATA}".
        stringJoiner.add(this.encoder.describe(false));
        stringJoiner.add("memoryMode=" + this.memory.mode);
        return stringJoiner.toString();
    }
}
