/*
 * On each result, first records it with the composition, then resumes the optional continuation
 * with the same value.
 */
package unnamed

public class ObjectResultCallbackAction(private val consumer: Composition,
                                        private val continuation: Continuation2<Any?>?) : Function1<Any?, Unit> {
    override operator fun invoke(result: Any?) {
        consumer.recordWrite(result);
        continuation?.let { it.resume(result) };
    }
}
