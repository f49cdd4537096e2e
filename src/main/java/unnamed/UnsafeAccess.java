/*
 * Obtains the JVM's Unsafe instance once, during class initialization, and offers a helper that
 * turns a declared field name into the offset Unsafe uses to reach that field. If no instance can
 * be obtained, initialization fails and the class can't be used.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** unsafe lookup. */
public final class UnsafeAccess {

  public static final Unsafe UNSAFE;

  /**
   * Only probes by reflection whether the method exists; a missing method is caught and ignored.
   */
  public static void checkGetAndSetObjectSupport() {
    try {
      Unsafe.class.getMethod("getAndSetObject", Object.class, long.class, Object.class);
    } catch (Exception ignored) {
      // getAndSetObject isn't supported
    }
  }

  public static void checkGetAndAddLongSupport() {
    try {
      Unsafe.class.getMethod("getAndAddLong", Object.class, long.class, long.class);
    } catch (Exception ignored) {
      // getAndAddLong isn't supported
    }
  }

  static {
    UNSAFE = createUnsafe();
    checkGetAndSetObjectSupport();
    checkGetAndAddLongSupport();
  }

  public static long fieldOffset(Class<?> clazz, String fieldName) throws RuntimeException {
    try {
      // Only fields declared directly on clazz are found, so naming an inherited field throws.
      return UNSAFE.objectFieldOffset(clazz.getDeclaredField(fieldName));
    } catch (NoSuchFieldException e) {
      throw new RuntimeException(e);
    }
  }

  public static Unsafe createUnsafe() {
    Unsafe unsafe;
    try {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      unsafe = (Unsafe) field.get(null);
    } catch (Exception e) {
      try {
        Constructor<Unsafe> unsafeConstructor = Unsafe.class.getDeclaredConstructor();
        unsafeConstructor.setAccessible(true);
        unsafe = unsafeConstructor.newInstance();
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    }

    return unsafe;
  }
}
