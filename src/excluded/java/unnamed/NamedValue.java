/*
 * JsonValue subclass adding nothing. Key, default value and adapter go straight to the parent.
 */
package unnamed;

public final class NamedValue extends JsonValue {
   public NamedValue(String key, Object defaultValue, ValueAdapter adapter) {
      super(key, defaultValue, adapter);
   }
}
