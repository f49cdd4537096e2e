/*
 * Pairs a value's string form with the ValueKind that describes it.
 */
package unnamed;

public interface TypedValue2 {

    ValueKind getKind();

    String getValue();

}
