/*
 * A single-method interface that yields an int; what the number means is up to each implementer.
 */
package unnamed;

public interface ValueSupplier {
	int getValue();
}
