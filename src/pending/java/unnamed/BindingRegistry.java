/*
 * Maps classes to jB1 encoders. C stores a binding, drops any factory entry for the same class and
 * returns this, so calls can be chained.
 */
package unnamed;

import java.util.HashMap;

public final class BindingRegistry implements Ok0 {
    public final Av3 defaultFactory = Av3.C;

    public final HashMap bindings = new HashMap();
    public final HashMap factories = new HashMap();

    @Override
    public final Ok0 C(Class cls, jB1 objectEncoder) {
        this.bindings.put(cls, objectEncoder);
        this.factories.remove(cls);
        return this;
    }
}
