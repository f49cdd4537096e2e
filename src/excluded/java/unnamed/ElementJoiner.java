/*
 * Folds coroutine context elements into one comma-separated string: when the accumulator is empty
 * the element's text is returned alone, otherwise ", " and the element are appended.
 */
package unnamed;

public final class ElementJoiner implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String acc = (String) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        if (acc.length() == 0) {
            return element.toString();
        }
        return acc + ", " + element;
    }
}
