/*
 * A mutable property reference with no bound receiver, so get and set take the target object and
 * route the call through the getter and setter callables.
 */
package unnamed;

public class PropertyAccessor5 extends MutablePropertyRef {
    public PropertyAccessor5(Class cls, String str, String str2, int i) {
        super(CallableRef.NO_RECEIVER, cls, str, str2, i);
    }

    @Override
    public void set(Object t, Object obj) {
        getSetter().call(t, obj);
    }

    @Override
    public Object get(Object t) {
        return getGetter().call(t);
    }
}
