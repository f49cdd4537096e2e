/*
 * Folds one coroutine context element into an accumulated context, replacing any element with the
 * same key and placing the continuation interceptor in the outer CombinedContext.
 */
package unnamed;

/**
 * Adds an element to an accumulated context, keeping the continuation interceptor outermost.
 */
public final class ContextFolder implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        CoroutineContext result = element;
        Intrinsics.checkNotNullParameter(coroutineContext, "acc");
        Intrinsics.checkNotNullParameter(result, "element");
        // Removing the element's key first means a repeated key is replaced, not duplicated.
        CoroutineContext coroutineContextMinusKey = coroutineContext.minusKey(element.getKey());
        CoroutineContext co = EmptyContext2.INSTANCE;
        // If nothing else remains, the element alone is the result.
        if (coroutineContextMinusKey != co) {
            ContinuationInterceptor.Key companion = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) coroutineContextMinusKey.get(companion);
            if (interceptor == null) {
                result = new CombinedContext(element, coroutineContextMinusKey);
            } else {
                CoroutineContext coroutineContextMinusKey2 = coroutineContextMinusKey.minusKey(companion);
                // If only the interceptor was left, the result pairs it with the element alone.
                if (coroutineContextMinusKey2 == co) {
                    result = new CombinedContext(interceptor, result);
                } else {
                    result = new CombinedContext(interceptor, new CombinedContext(element, coroutineContextMinusKey2));
                }
            }
        }
        return result;
    }
}
