package unnamed;

/** Protobuf field keys (field number, wire tag, name) used when exporting logs. */
public final class LogsRequestFields {
  /**
   * Wire tag = field number × 8 + 2 for length-delimited fields: 1→10, 2→18, 3→26.
   */
  public static final ResourceKey SCOPE = KeyFactory2.create(1, 10, "scope");

  public static final ResourceKey LOG_RECORDS = KeyFactory2.create(2, 18, "logRecords");

  public static final ResourceKey SCHEMA_URL = KeyFactory2.create(3, 26, "schemaUrl");
}
