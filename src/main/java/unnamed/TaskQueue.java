package unnamed;

import java.util.ArrayDeque;

/**
 * Listeners wait here until a drain runs. Both enqueue and drain take the same lock.
 */
public final class TaskQueue {
  /** Written from its caller, drain: what waits in the queue for an event. */
  public interface Listener {
    void onEvent(Event2 event);
  }

  /** Written from its caller, drain: the event handed to the waiting listeners. */
  public interface Event2 {}

  public final Object lock = new Object();
  public ArrayDeque<Listener> queue;
  public boolean running;

  public final void enqueue(final Listener listener) {
    synchronized (this.lock) {
      if (this.queue == null) {
        this.queue = new ArrayDeque<>();
      }
      this.queue.add(listener);
    }
  }

  /**
   * Hands the event to every queued listener, outside the lock. Only one caller drains at a
   * time; a concurrent call returns at once.
   */
  public final void drain(final Event2 event) {
    synchronized (this.lock) {
      // Nothing is queued before the first enqueue. A drain already in progress makes this call
      // return at once.
      if (this.queue == null || this.running) return;
      this.running = true;
    }
    while (true) {
      final Listener listener;
      synchronized (this.lock) {
        listener = this.queue.poll();
        if (listener == null) {
          this.running = false;
          break;
        }
      }
      // Runs outside the lock, so a listener may enqueue more listeners; this same loop then polls
      // them.
      listener.onEvent(event);
    }
  }

  /**
   * Written from its callers: SubscriptionStore (the worker its subscriptions wait in) and App (starts
   * it once the application is set up). Jobs submitted before start wait and run in order on
   * start; later jobs run at once on the caller's thread.
   */
  public static final class Worker {
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
    private boolean started;

    public final void submit(final Runnable job) {
      synchronized (this) {
        if (!this.started) {
          this.waiting.add(job);
          return;
        }
      }
      job.run();
    }

    public final void start() {
      while (true) {
        final Runnable job;
        synchronized (this) {
          job = this.waiting.poll();
          if (job == null) {
            this.started = true;
            return;
          }
        }
        job.run();
      }
    }
  }
}
