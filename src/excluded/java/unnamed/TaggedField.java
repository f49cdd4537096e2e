/*
 * Names a value with its source, passing all three straight to P93.
 */
package unnamed;

public final class TaggedField extends P93 {
    public TaggedField(String name, Object value, ValueSource builder) {
        super(name, value, builder);
    }
}
