/*
 * Adds each header from a name-to-values map entry to an HTTP request builder. A name with several
 * values gets one header call per value.
 */
package unnamed;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class MapEntryConsumer implements BiConsumer {
    public final HttpRequest.Builder target;

    public MapEntryConsumer(HttpRequest.Builder builder) {
        this.target = builder;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object values) {
        String name = (String) key;
        Iterable iterable = (List) values;
        HttpRequest.Builder builder = this.target;
        // An empty list adds nothing for that name; values are added in the list's iteration
        // order.
        iterable.forEach((Consumer<String>) value -> builder.header(name, value));
    }
}
