/*
 * Holds the active mutation (priority plus job) in an atomic reference next to a mutex. mutate
 * always uses MutationPriority.Default, passes null as MutateBlock's last argument, and returns
 * whatever ScopeKt.runScoped yields.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the currently running mutation and the mutex that serializes mutations.
 */
class MutatePriorityHolder {
    @JvmField
    val current = AtomicReference<ActiveMutation?>(null)

    @JvmField
    val mutex: CoroutineMutex = Mutexes.newMutex()

    class ActiveMutation(@JvmField val priority: MutationPriority, @JvmField val job: TaskJob)

    companion object {
        @JvmStatic
        suspend fun mutate(holder: MutatePriorityHolder, block: Function1<*, *>): Any? {
            return ScopeKt.runScoped(MutateBlock(MutationPriority.Default, holder, block, null))
        }
    }
}
