/*
 * A property reference whose reflected form comes from F62.C.F. Invoking it reads the value via
 * get, and its getter and setter are taken from the reflected object cast to L61.
 */
package unnamed;

public abstract class ReflectedProperty extends mv1 implements L61 {
    public final b61 computeReflected() {
        return F62.C.F(this);
    }

    public final Object invoke() {
        return this.get();
    }

    public final X61.cON getGetter() {
        return ((L61) this.getReflected()).getGetter();
    }

    public final L61.cON getSetter() {
        return ((L61) this.getReflected()).getSetter();
    }

    public ReflectedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
