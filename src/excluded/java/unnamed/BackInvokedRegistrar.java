/*
 * Registers a back callback with an Android OnBackInvokedDispatcher at the fixed priority value
 * 1000000.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedRegistrar {
   public static void register(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
      dispatcher.registerOnBackInvokedCallback(1000000, callback);
   }
}
