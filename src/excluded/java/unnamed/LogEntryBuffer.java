/*
 * Gathers key/value entries under one lock and turns them, along with fixed resource, span,
 * session and device data, into an AutoLogRecordData snapshot. addEntry creates the pending map
 * when the first entry arrives, stamping it with the clock's time and offset. buildSnapshot copies
 * the map's contents into an attribute map and passes on the map's count. Both methods synchronize
 * on the same lock object, so a snapshot and an add never interleave.
 */
package unnamed;

import java.util.AbstractMap;

public final class LogEntryBuffer implements SnapshotSource {
   public final Object lock = new Object();
   public final TimeSource clock;
   public final ResourceData resource;
   public final SpanData provider;
   public final long sessionId;
   public final FlagHolder deviceInfo;
   /**
    * Stays null until the first accepted entry; buildSnapshot treats null and empty alike.
    */
   public PendingEntryMap pendingEntries;

   public LogEntryBuffer(TimeSource clock, ResourceData resource, SpanData provider, long sessionId, FlagHolder deviceInfo, PendingEntryMap pendingEntries) {
      this.clock = clock;
      this.resource = resource;
      this.provider = provider;
      this.sessionId = sessionId;
      this.deviceInfo = deviceInfo;
      this.pendingEntries = pendingEntries;
   }

   @Override
   public final AutoLogRecordData buildSnapshot() {
      synchronized (this.lock) {
         ResourceData resource = this.resource;
         SpanData provider = this.provider;
         long sessionId = this.sessionId;
         FlagHolder deviceInfo = this.deviceInfo;
         AttributeMap attributes;
         // Java monitors are reentrant, so taking the same lock again here does not block.
         synchronized (this.lock) {
            AbstractMap entries = this.pendingEntries;
            if (entries != null && !entries.isEmpty()) {
               PendingEntryMap pending = this.pendingEntries;
               KeyValueBuilder builder = new KeyValueBuilder();
               builder.putAll(pending);
               attributes = builder.build();
            } else {
               // A missing or empty map uses the shared EMPTY attributes instead of running the
               // builder.
               attributes = EmptyAttributes.EMPTY;
            }
         }

         PendingEntryMap current = this.pendingEntries;
         // The count is 0 before any entry has been added.
         int count = current == null ? 0 : current.count;
         return new AutoLogRecordData(resource, provider, sessionId, deviceInfo, attributes, count);
      }
   }

   public final LogEntryBuffer addEntry(TaggedKey key, Object value) {
      // A null key, a key with an empty name, or a null value is ignored, and the buffer is still
      // returned for chaining.
      if (key != null && !key.name.isEmpty() && value != null) {
         synchronized (this.lock) {
            if (this.pendingEntries == null) {
               // The time and offset are read only on the first accepted add, so they mark when
               // this batch of entries began.
               long time = this.clock.currentTimeMillis();
               int offset = this.clock.currentOffset();
               this.pendingEntries = new PendingEntryMap(time, offset);
            }

            this.pendingEntries.add(key, value);
         }
         return this;
      }
      return this;
   }
}
