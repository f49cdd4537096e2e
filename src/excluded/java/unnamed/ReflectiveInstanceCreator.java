/*
 * Instantiator that creates objects by calling a stored reflective method on a stored receiver,
 * passing the requested class. ClassChecker.check runs first and blocks types it reports as not
 * instantiable.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends Instantiator {
   public final Method method;
   public final Object instance;

   public ReflectiveInstanceCreator(Method method, Object instance) {
      this.method = method;
      this.instance = instance;
   }

   @Override
   public final <T> T newInstance(Class<T> rawType) throws Exception {
      String errorMessage = ClassChecker.check(rawType);
      // A non-null message from the check means the type is rejected, and it is added to the
      // AssertionError text; null lets creation go ahead.
      if (errorMessage != null) {
         throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
      } else {
         // Exceptions thrown by Method.invoke, such as InvocationTargetException, pass straight to
         // the caller.
         return (T)this.method.invoke(this.instance, rawType);
      }
   }
}
