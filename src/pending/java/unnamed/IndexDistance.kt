/*
 * Returns an IndexedTimestamp's index minus baseIndex; for example, index 7 with base 5 gives 2.
 */
package unnamed

class IndexDistance(val baseIndex: Int) : BaseLambda(1), Invokable1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return (item as IndexedTimestamp).index - baseIndex
    }
}
