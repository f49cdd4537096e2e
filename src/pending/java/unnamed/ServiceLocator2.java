/*
 * Publishes one shared ResourceValueStore as INSTANCE at class load. Under the PopupLayoutUtils
 * class lock it creates and installs a store in PopupLayoutUtils.currentState if none exists;
 * otherwise it adopts the store already there.
 */
package unnamed;

public final class ServiceLocator2 {
   public static final ResourceValueStore INSTANCE;

   static {
      Class lockClass = PopupLayoutUtils.class;
      ResourceValueStore store;
      // Installs the shared store once; a second installation is rejected.
      synchronized(lockClass) {
         if (PopupLayoutUtils.currentState == null) {
            ResourceValueStore created = new ResourceValueStore();
            // Entering the same monitor again does not block, since Java locks are reentrant.
            synchronized(lockClass) {
               if (PopupLayoutUtils.currentState != null) {
                  throw new IllegalStateException("init() already called");
               }

               PopupLayoutUtils.currentState = created;
            }
         }

         // Read while still holding the lock, so INSTANCE is the store installed at that moment.
         store = PopupLayoutUtils.currentState;
      }

      INSTANCE = store;
   }
}
