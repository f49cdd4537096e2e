/*
 * Adapts a ClockSource to TimeSource by forwarding time, listener registration and snapshots
 * unchanged; only getPriority is answered locally, always with 0.
 */
package unnamed;

public final class ForwardingSource implements TimeSource {
   public final ClockSource source;

   public ForwardingSource(ClockSource source) {
      this.source = source;
   }

   @Override
   public final long currentTime() {
      return this.source.currentTime();
   }

   @Override
   public final void addListener(ClockEvents.Listener listener) {
      this.source.addListener(listener);
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   @Override
   public final TagMap getSnapshot() {
      return this.source.getSnapshot();
   }
}
