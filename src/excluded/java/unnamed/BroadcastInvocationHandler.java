/*
 * Calls each object in the shared BroadcastProxy's targets list with the same method, in list
 * order, and ignores their return values.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class BroadcastInvocationHandler implements InvocationHandler {
  public final BroadcastProxy delegates;

  public BroadcastInvocationHandler(BroadcastProxy proxy) {
    this.delegates = proxy;
  }

  /**
   * If a target throws, it propagates wrapped in InvocationTargetException and the targets after
   * it are not called.
   */
  @Override
  public final Object invoke(Object obj, Method method, Object[] adapterList)
      throws IllegalAccessException, InvocationTargetException {
    // Forwards the call to every target; the proxied call itself returns null.
    for (Object target : this.delegates.targets) {
      if (adapterList != null) {
        method.invoke(target, Arrays.copyOf(adapterList, adapterList.length));
      } else {
        // A proxy passes a null argument array for methods that take no arguments.
        method.invoke(target, null);
      }
    }
    return null;
  }
}
