/*
 * Checks one element of an emitting coroutine's context against the collector's context held by
 * the owning ChildJob, and returns an updated match count. An ordinary element must be the very
 * same instance as the collector's. A job element must instead lead to the collector's job by
 * climbing the parent links of scoped coroutines. If it does not, an IllegalStateException reports
 * a concurrent emission.
 */
package unnamed;

public final class ChildJobChecker implements Function2 {
    public final ChildJob owner;

    public ChildJobChecker(ChildJob childJob) {
        this.owner = childJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the running count: with a count of 2, an identical element gives
        // 3, while a mismatching non-job element gives Integer.MIN_VALUE.
        int intValue = (Integer) obj;
        CoroutineContext.CoroutineElement element = (CoroutineContext.CoroutineElement) obj2;
        CoroutineContext.CoroutineKey key = element.getKey();
        CoroutineContext.CoroutineElement element2 = this.owner.collectContext.get(key);
        if (key != JobNode.Key2.INSTANCE) {
            if (element != element2) {
                return Integer.MIN_VALUE;
            }
            return Integer.valueOf(intValue + 1);
        }
        JobNode jobNode = (JobNode) element2;
        JobNode jobNode2 = (JobNode) element;
        // Walk up the parents of the emitting job until the collector's job is reached
        while (true) {
            if (jobNode2 != null) {
                if (jobNode2 == jobNode) {
                    break;
                }
                // Only ScopedCoroutine nodes are climbed, through their ParentHolder in
                // JobRegistry.parentMap. Any other node that is not the collector's job ends the
                // walk and fails the check below.
                if (jobNode2 instanceof ScopedCoroutine) {
                    ScopedCoroutine scopedCoroutine = (ScopedCoroutine) jobNode2;
                    ParentHolder parentHolder = (ParentHolder) JobRegistry.parentMap.get(scopedCoroutine);
                    if (parentHolder != null) {
                        jobNode2 = parentHolder.getParent();
                    } else {
                        jobNode2 = null;
                    }
                } else {
                    break;
                }
            } else {
                jobNode2 = null;
                break;
            }
        }
        if (jobNode2 != jobNode) {
            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + jobNode2 + ", expected child of " + jobNode + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
        }
        // When the collector has no job, the walk passes once it runs out of parents, and the
        // count is left unchanged.
        if (jobNode != null) {
            intValue++;
        }
        return Integer.valueOf(intValue);
    }
}
