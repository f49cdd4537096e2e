/*
 * Turns one Resource and its map from ScopeInfo to item collections into a ProtoResource, then
 * appends it to the results list given at construction. As a BiConsumer it can be called once per
 * entry, for example from Map.forEach.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

public final class EntryCollector implements BiConsumer {
    public final ProtoMapper outer;

    public EntryCollector(ProtoMapper outer, ArrayList results) {
        this.outer = outer;
        this.results = results;
    }

    @Override
    public void accept(Object o, Object o1) {
        Resource resource = (Resource) o;
        Map scopes = (Map) o1;
        ProtoResource.Builder resourceBuilder = new ProtoResource.Builder();
        resourceBuilder.resource = SignalMapper.toProtoData(resource);
        if (resource.getName() != null) {
            resourceBuilder.name = resource.getName();
        }

        // One ProtoScope is built per entry, in the map's iteration order; a value that is not a
        // Collection fails the cast.
        for (Map.Entry scope : (Set<Map.Entry>) scopes.entrySet()) {
            ScopeInfo key = (ScopeInfo) scope.getKey();
            ProtoScope.Builder scopeBuilder = new ProtoScope.Builder();
            scopeBuilder.signal = SignalMapper.toSignalData(key);
            if (key.getDescription() != null) {
                scopeBuilder.name = key.getDescription();
            }

            scopeBuilder.items.addAll((Collection) scope.getValue());

            resourceBuilder.scopes.add(new ProtoScope(scopeBuilder.signal, scopeBuilder.items,
                    scopeBuilder.name, scopeBuilder.buildUnknownFields()));
        }

        final ProtoResource resultResource = new ProtoResource(resourceBuilder.resource,
                resourceBuilder.scopes, resourceBuilder.name, resourceBuilder.buildUnknownFields());
        // Appended in call order to the caller's own list, which the constructor stores without
        // copying.
        results.add(resultResource);
    }

    public final ArrayList results;

}
