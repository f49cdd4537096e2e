package unnamed

import kotlin.jvm.internal.Lambda

class ResultCallback6(val classId: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // classId selects the behaviour: 0 attaches a node, 1 searches an index, and any other
        // value completes a LazyResult.
        when (classId) {
            0 -> {
                // The non-null assertion throws if resolve() returns null, so nothing is attached.
                val node = (o as PositionedNode).resolve()!!
                (captured as FloatingView).attach(node)
                return Unit
            }
            1 -> {
                // Index of the given element, or -1 when it is absent.
                val value = (captured as ValueSource).valueProvider.invoke() as Value
                // When the value is empty the loop never runs and -1 is returned.
                val count = value.size()
                var index = 0
                while (index < count) {
                    // Comparison uses equals, so an equal but distinct object also matches.
                    if (value.getTime(index) == o) {
                        return index
                    }
                    index++
                }
                return -1
            }
            else -> {
                val fetchResult = o as FetchResult
                val lazyResult = captured as LazyResult
                // Only the first result is stored; once the latch is released later results are ignored.
                if (lazyResult.latch.count != 0L) {
                    lazyResult.value = fetchResult
                    lazyResult.latch.countDown()
                }
                return Unit
            }
        }
    }
}
