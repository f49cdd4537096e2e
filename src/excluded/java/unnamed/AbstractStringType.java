/*
 * Base for value descriptors that fix their kind to STRING; the final getType stops subclasses
 * from changing it.
 */
package unnamed;

public abstract class AbstractStringType implements ValueDescriptor {
    @Override // unnamed.ValueDescriptor
    public final ValueDescriptor.Kind getType() {
        return ValueDescriptor.Kind.STRING;
    }
}
