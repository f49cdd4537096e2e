/*
 * Abstract base that forwards all five constructor arguments to CallableReferenceBase and adds the
 * SettableProperty type.
 */
package unnamed;

public abstract class ReflectiveBase extends CallableReferenceBase implements SettableProperty {
    public ReflectiveBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
