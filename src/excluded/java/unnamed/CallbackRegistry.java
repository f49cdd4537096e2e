/*
 * Keeps callbacks, each paired with the executor it should run on, in a concurrent map stored
 * under the single key MiscHelpers.class inside a plain HashMap. Registering and unregistering
 * both lock on the registry. register without an executor falls back to the executor given at
 * construction.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class CallbackRegistry implements EventSource, DataCollectionCallback {
  public ArrayDeque pendingNotifications = new ArrayDeque();
  public final Executor defaultExecutor;
  /**
   * Maps a key class to a map of callback to executor. Only MiscHelpers.class is used as a key
   * here.
   */
  public final HashMap listeners = new HashMap();

  public CallbackRegistry(Executor defaultExecutor) {
    this.defaultExecutor = defaultExecutor;
  }

  @Override
  public final void unregister(SyncOnConnectListener syncOnConnectListener) {
    synchronized (this) {
      // Calling getClass makes a null listener fail with a NullPointerException before any map is
      // touched.
      syncOnConnectListener.getClass();
      if (this.listeners.containsKey(MiscHelpers.class)) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.listeners.get(MiscHelpers.class);
        map.remove(syncOnConnectListener);
        // The inner map is dropped once it is empty, so registerWithExecutor creates a new one on
        // the next registration.
        if (map.isEmpty()) {
          this.listeners.remove(MiscHelpers.class);
        }
      }
    }
  }

  @Override
  public final void register(SyncOnConnectListener syncOnConnectListener) {
    registerWithExecutor(this.defaultExecutor, syncOnConnectListener);
  }

  @Override
  public final void registerWithExecutor(Executor executor, ResultCallback12 resultCallback) {
    synchronized (this) {
      // A null executor fails here with a NullPointerException, before the map is created.
      executor.getClass();
      if (!this.listeners.containsKey(MiscHelpers.class)) {
        this.listeners.put(MiscHelpers.class, new ConcurrentHashMap());
      }
      ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.listeners.get(MiscHelpers.class);
      // Registering the same callback again replaces its executor rather than adding a second
      // entry.
      concurrentHashMap.put(resultCallback, executor);
    }
  }
}
