package unnamed;

public final class LogFieldKeys {
    // Field number, wire tag and field name of each descriptor.
    public static final ResourceKey RESOURCE = KeyFactory2.create(1, 10, "resource");
    public static final ResourceKey SCOPE_LOGS = KeyFactory2.create(2, 18, "scopeLogs");
    public static final ResourceKey SCHEMA_URL = KeyFactory2.create(3, 26, "schemaUrl");
}
