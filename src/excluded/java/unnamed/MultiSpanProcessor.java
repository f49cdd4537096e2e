/*
 * Fans span events out to a list of span processors, grouped once at construction by what each one
 * asks for. onStart reaches only processors that want start events, onEnd only those that want end
 * events, and setListener only enabled Callback2 instances. shutdown and forceFlush go to every
 * processor and merge their results with CompletableResult.ofAll. Each fan-out follows the order
 * of the given list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiSpanProcessor implements Callback2 {
   public final ArrayList allProcessors;
   public final ArrayList startProcessors;
   public final ArrayList endProcessors;
   public final ArrayList endingProcessors;
   public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);

   /**
    * Keeps the caller's list object itself but copies its members into the three groups, so later
    * edits to that list change what shutdown and forceFlush reach but not the event groups. A
    * processor may land in several groups, or in none.
    */
   public MultiSpanProcessor(ArrayList spanProcessors) {
      this.allProcessors = spanProcessors;
      this.startProcessors = new ArrayList(spanProcessors.size());
      this.endProcessors = new ArrayList(spanProcessors.size());
      this.endingProcessors = new ArrayList(spanProcessors.size());
      Iterator iterator = spanProcessors.iterator();

      while(iterator.hasNext()) {
         SpanProcessor spanProcessor = (SpanProcessor)iterator.next();
         if (spanProcessor.hasStartProcessors()) {
            this.startProcessors.add(spanProcessor);
         }

         // Both conditions are checked only here, so a processor that becomes enabled later is not
         // picked up.
         if (spanProcessor instanceof Callback2 && ((Callback2)spanProcessor).isEnabled()) {
            this.endingProcessors.add((Callback2)spanProcessor);
         }

         if (spanProcessor.hasEndProcessors()) {
            this.endProcessors.add(spanProcessor);
         }
      }

   }

   @Override
   public final boolean hasStartProcessors() {
      // True when at least one wrapped processor wants start events; an empty input list gives
      // false here, and the same holds for hasEndProcessors and isEnabled.
      return !this.startProcessors.isEmpty();
   }

   @Override
   public final void onStart(ExecutionContext context, SpanData2 spanContext) {
      Iterator iterator = this.startProcessors.iterator();

      while(iterator.hasNext()) {
         SpanProcessor spanProcessor = (SpanProcessor)iterator.next();
         spanProcessor.onStart(context, spanContext);
      }

   }

   @Override
   public final boolean hasEndProcessors() {
      return !this.endProcessors.isEmpty();
   }

   @Override
   public final void onEnd(SpanData2 span) {
      Iterator iterator = this.endProcessors.iterator();

      while(iterator.hasNext()) {
         SpanProcessor spanProcessor = (SpanProcessor)iterator.next();
         spanProcessor.onEnd(span);
      }

   }

   @Override
   public final CompletableResult shutdown() {
      // getAndSet lets only the first call, even across threads, fan out; every later call returns
      // SUCCESS at once without waiting for that first shutdown to finish.
      if (this.shutdownCalled.getAndSet(true)) {
         return CompletableResult.SUCCESS;
      } else {
         ArrayList futures = new ArrayList(this.allProcessors.size());
         Iterator iterator = this.allProcessors.iterator();

         while(iterator.hasNext()) {
            SpanProcessor spanProcessor = (SpanProcessor)iterator.next();
            futures.add(spanProcessor.shutdown());
         }

         return CompletableResult.ofAll(futures);
      }
   }

   @Override
   public final CompletableResult forceFlush() {
      // There is no once-only guard here, so each call flushes every processor again.
      ArrayList futures = new ArrayList(this.allProcessors.size());
      Iterator iterator = this.allProcessors.iterator();

      while(iterator.hasNext()) {
         SpanProcessor spanProcessor = (SpanProcessor)iterator.next();
         futures.add(spanProcessor.forceFlush());
      }

      return CompletableResult.ofAll(futures);
   }

   @Override
   public final String toString() {
      return "MultiSpanProcessor{spanProcessorsStart=" + this.startProcessors + ", spanProcessorsEnding=" + this.endingProcessors + ", spanProcessorsEnd=" + this.endProcessors + ", spanProcessorsAll=" + this.allProcessors + '}';
   }

   @Override
   public final void setListener(SpanData2 context) {
      Iterator iterator = this.endingProcessors.iterator();

      while(iterator.hasNext()) {
         Callback2 callback2 = (Callback2)iterator.next();
         callback2.setListener(context);
      }

   }

   @Override
   public final boolean isEnabled() {
      return !this.endingProcessors.isEmpty();
   }
}
