/*
 * Three named keys, each built from a field number, a second integer and a name.
 */
package unnamed;

public final class ResourceKeys {
    public static final ResourceKey RESOURCE = KeyFactory2.create(1, 10, "resource");
    public static final ResourceKey SCOPE_SPANS = KeyFactory2.create(2, 18, "scopeSpans");
    public static final ResourceKey SCHEMA_URL = KeyFactory2.create(3, 26, "schemaUrl");
}
