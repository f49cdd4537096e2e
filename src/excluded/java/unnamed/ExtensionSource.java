/*
 * Supplies a collection of names and a collect callback that takes a context, a scope entry and
 * strings.
 */
package unnamed;

import java.util.Collection;

public interface ExtensionSource {
    Collection<String> names();

    void collect(ExecutionContext executionContext, ExtensionScope.Entry entry, Strings strings);
}
