/*
 * ResourceKey constants for scope, spans and schemaUrl, each built by KeyFactory2.create from two
 * numbers and a name.
 */
package unnamed;

public final class SpanFieldKeys {
    public static final ResourceKey scopeKey = KeyFactory2.create(1, 10, "scope");
    public static final ResourceKey spansKey = KeyFactory2.create(2, 18, "spans");
    public static final ResourceKey schemaUrlKey = KeyFactory2.create(3, 26, "schemaUrl");
}
