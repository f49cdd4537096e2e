/*
 * A JsonValue with no behavior of its own; all three arguments go straight to the parent
 * constructor.
 */
package unnamed;

public final class PayloadWrapper extends JsonValue {
	public PayloadWrapper(String value, Object name, ReferenceRegistry referenceRegistry) {
		super(value, name, referenceRegistry);
	}
}
