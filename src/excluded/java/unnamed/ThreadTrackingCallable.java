package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the block with the tracker flag set on the executing thread and records that thread in
 * the given reference.
 */
public final class ThreadTrackingCallable implements Callable {
  public final AtomicReference threadRef;
  public final Function0 block;

  public ThreadTrackingCallable(AtomicReference threadRef, Function0 block) {
    this.threadRef = threadRef;
    this.block = block;
  }

  @Override
  public final Object call() {
    AtomicReference threadRef = this.threadRef;
    Function0 block = this.block;
    Intrinsics.checkNotNullParameter(block, "$block");
    ThreadLocal<Boolean> local = Tracker.ACTIVE;
    // The flag and the thread are set before the block runs, so both are visible while it
    // executes.
    local.set(Boolean.TRUE);
    threadRef.set(Thread.currentThread());
    try {
      return block.invoke();
    } finally {
      // Cleared even if the block throws, so a pooled thread does not keep the flag. threadRef
      // still holds the last thread.
      Tracker.ACTIVE.remove();
    }
  }
}
