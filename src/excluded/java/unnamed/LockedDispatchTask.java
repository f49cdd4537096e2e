/*
 * Delivers one load result to the owner's listener while holding the owner's lock, which
 * serializes it with other code synchronized on that lock.
 */
package unnamed;

public final class LockedDispatchTask implements Runnable {

  public final ExecutorDispatcher2 owner;
  public final LoadResult event;

  public LockedDispatchTask(ExecutorDispatcher2 owner, LoadResult event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public final void run() {
    synchronized (owner.lock) {
      owner.listener.onResult(event);
    }
  }
}
