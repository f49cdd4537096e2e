/*
 * Acts as a two-argument callback whose behaviour is chosen by the type code given at
 * construction. Type 0 groups string values under string keys in a shared HashMap. Any other type
 * drains an AtomicLong counter and reports it through a logger's output. The target object is cast
 * inside each branch, so its class must match the type code.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

public final class CounterConsumer implements BiConsumer {
    public final int type;
    public final Object target;

    public CounterConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        String str = (String) obj;
        switch (this.type) {
            case 0:
                HashMap hashMap = (HashMap) this.target;
                ListMerger merger = new ListMerger();
                // Wraps the value in a one-element list. When the key already exists, merge hands
                // the old and new lists to ListMerger to combine, so repeated keys accumulate
                // values instead of overwriting them.
                hashMap.merge(str, Collections.singletonList((String) obj2), merger);
                return;
            default:
                AtomicLong atomicLong = (AtomicLong) obj2;
                CounterLogger logger = (CounterLogger) this.target;
                // Reads and resets the counter in one atomic step, so increments made meanwhile
                // are kept for the next report. A zero count logs nothing; key "hits" holding 5
                // logs "Counter 'hits' : 5".
                long andSet = atomicLong.getAndSet(0);
                if (andSet > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Counter '");
                    sb.append(str);
                    sb.append("' : ");
                    sb.append(andSet);
                    logger.output.accept(sb.toString());
                    return;
                }
                return;
        }
    }
}
