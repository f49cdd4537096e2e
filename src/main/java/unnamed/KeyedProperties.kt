/*
 * Pairs a string key with a map of named property values.
 */
package unnamed

public interface KeyedProperties {
    public val key: String
    public val properties: Map<String, Any?>
}
