/*
 * Checks a launch condition and, if it is ready, starts backward paging on the scope, then returns
 * that readiness.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchIfReadyAction(private val condition: LaunchCondition, private val scope: CoroutineScope) : Function0<Boolean> {
   override fun invoke(): Boolean {
      val ready = condition.isReady()
      if (ready) {
         this.scope.launch { pagerBackwardPaging(condition) }
      }
      return ready
   }
}
