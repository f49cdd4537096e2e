/*
 * Passes the description, value and default to JsonValue unchanged and adds no behaviour.
 */
package unnamed;

public final class StringParam extends JsonValue {
  public StringParam(
      final String description, final Object value, final DefaultValue defaultValue) {
    super(description, value, defaultValue);
  }
}
