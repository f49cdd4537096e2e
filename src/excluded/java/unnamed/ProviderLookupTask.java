/*
 * Loads a list on invocation: it resolves the container for the owner context's owner and asks the
 * loader to parse it with the stored request and resolver.
 */
package unnamed;

import java.util.List;

public final class ProviderLookupTask implements Function0 {
    public final QueryConfig owner;
    public final ProtoTypes.Message lookupRequest;
    public final LookupKind resolver;

    public ProviderLookupTask(QueryConfig queryConfig, ProtoTypes.Message message, LookupKind lookupKind) {
        this.owner = queryConfig;
        this.lookupRequest = message;
        this.resolver = lookupKind;
    }

    @Override
    public final Object invoke() {
        List list;
        QueryConfig queryConfig = this.owner;
        ProtoContainer container = queryConfig.containerFor(queryConfig.context.owner);
        if (container != null) {
            list = queryConfig.context.components.loader.parseStyledList(container, this.lookupRequest, this.resolver);
        } else {
            list = null;
        }
        // A missing container and a null loader result both yield EmptyList.INSTANCE, so callers
        // never receive null.
        return list == null ? EmptyList.INSTANCE : list;
    }
}
