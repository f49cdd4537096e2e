/*
 * Creates objects by calling a stored no-argument constructor, and names itself by the target
 * class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFactory extends TaggedDecoder {
    public final Constructor constructor;
    public final Class type;

    public ReflectiveFactory(Constructor constructor, Class cls) {
        super(2);
        this.constructor = constructor;
        this.type = cls;
    }

    @Override // unnamed.TaggedDecoder
    public final Object newInstance() throws IllegalAccessException, InvocationTargetException, InstantiationException {
        // A null argument array counts as no arguments; any exception the constructor throws
        // arrives wrapped in InvocationTargetException.
        return this.constructor.newInstance((Object[]) null);
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }
}
