/*
 * Serves as a BiConsumer that turns one Resource and its map of SpanData to collections into a
 * ProtoData, then appends it to a shared results list. Each map entry becomes a ProtoSignal
 * holding the mapped span, its description and that entry's collection. A call with three entries
 * therefore adds one ProtoData with three signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

public final class EntryListAccumulator implements BiConsumer {
    public final SpanDataAdapter owner;
    public final ArrayList results;

    public EntryListAccumulator(SpanDataAdapter owner, ArrayList results) {
        super();
        this.owner = owner;
        this.results = results;
    }

    @Override
    public final void accept(Object obj1, Object obj2) {
        Resource resource = (Resource)obj1;
        Map map = (Map)obj2;
        // Throws NullPointerException here if owner is null; owner is not otherwise used.
        owner.getClass();
        ProtoData.Builder builder = new ProtoData.Builder();
        builder.resource = SignalMapper.toProtoData(resource);
        // Descriptions are copied only when present, so null descriptions leave the builder's own
        // values in place.
        if (resource.getDescription() != null) {
            builder.description = resource.getDescription();
        }
        for (Map.Entry pair : ((Set<Map.Entry>)map.entrySet())) {
            SpanData spanData = (SpanData)pair.getKey();
            ProtoSignal.Builder signalBuilder = new ProtoSignal.Builder();
            signalBuilder.data = SignalMapper.toSignalData(spanData);
            if (spanData.getDescription() != null) {
                signalBuilder.description = spanData.getDescription();
            }
            signalBuilder.resources.addAll((Collection)pair.getValue());
            builder.signals.add(new ProtoSignal(signalBuilder.data, signalBuilder.resources, signalBuilder.description, signalBuilder.build()));
        }
        ProtoData result = new ProtoData(builder.resource, builder.signals, builder.description, builder.build());
        // Results are appended in call order, one ProtoData per accept call.
        results.add(result);
    }
}
