/*
 * Function object that hands each throwable to defaultHttpRetryCondition for the retry decision.
 */
package unnamed

internal object RetryConditionFunction : Function1<Throwable, Boolean> {

    override fun invoke(p1: Throwable): Boolean {
        return defaultHttpRetryCondition(p1)
    }
}
