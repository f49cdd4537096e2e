/*
 * Picks, once when the class loads, a reflective strategy for creating objects of a given class,
 * and exposes it as INSTANCE. The static block tries the strategies in a fixed order and keeps the
 * first one whose lookups all succeed. Each failure is caught and ignored, and every path assigns
 * a new object, so INSTANCE is never null.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Allocates new instances of classes without invoking the class' constructor.
 */
public abstract class Instantiator {
    public abstract <T> T newInstance(Class<T> type) throws Exception;

    public static final Instantiator INSTANCE;

    static {
        Instantiator instantiator;
        try {
            // First choice: the Unsafe singleton, read from its private theUnsafe field, paired
            // with its allocateInstance(Class) method.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocMethodZero = unsafeClass.getMethod("allocateInstance", Class.class);
            instantiator = new ReflectiveInstanceCreator(allocMethodZero, unsafe);
        } catch (Exception ignore) {
            try {
                Method constructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                constructorId.setAccessible(true);
                // The id is fetched once for Object.class and stored with the private
                // newInstance(Class, int) method for later calls.
                int constructorIdInt = ((Integer)constructorId.invoke(null, Object.class)).intValue();
                Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstanceMethod.setAccessible(true);
                instantiator = new ReflectionAllocator(constructorIdInt, newInstanceMethod);
            } catch (Exception ignore2) {
                try {
                    Method newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstanceMethod.setAccessible(true);
                    instantiator = new ReflectiveUnsafeAllocator(newInstanceMethod);
                } catch (Exception ignore3) {
                    // Reached only when all three reflective lookups have thrown.
                    instantiator = new FallbackInstantiator();
                }
            }

        }
        INSTANCE = instantiator;
    }
}
