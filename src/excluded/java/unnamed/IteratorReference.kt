/*
 * A function reference to ItemSequence.iterator(). invoke casts its argument to ItemSequence,
 * which throws ClassCastException for any other type, and returns that sequence's iterator.
 */
package unnamed

internal class IteratorReference(
    p0: Int, p1: Class<*>, p2: String, p3: String, p4: Int
) : FunctionReference2(p0, p1, p2, p3, p4),
    Function1<Any, Any> {
    companion object {
        val INSTANCE = IteratorReference(
            p0 = 1,
            p1 = ItemSequence::class.java,
            p2 = "iterator",
            p3 = "iterator()Ljava/util/Iterator;",
            p4 = 0
        )
    }
    override fun invoke(p1: Any): Any {
        val sequence = p1 as ItemSequence<*>
        return sequence.iterator()
    }
}
