package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    init {
        // Created for its side effects only; the instance is not kept
        composableLambdaInstance(-636475396, false, EmptyComposableLambda.instance)
    }

    /**
     * Built once when the object initializes, then reused on every access.
     */
    val composableLambda2: ComposableLambda = composableLambdaInstance(-771938130, false, ComposableLambdaStub.instance)
}
