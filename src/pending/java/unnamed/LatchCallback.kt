/*
 * Visitor and completion callback whose single target is cast according to use. Completion methods
 * need a CountDownLatch, the visitors need a C61, and deliverResult needs an OL2. B, Code and i
 * all go through e, and d picks a builder class from the descriptor; the other visitors return
 * null.
 */
package unnamed

import java.util.concurrent.CountDownLatch

class LatchCallback(
    val target: Any
) : ElementVisitor,
    TypeVisitor,
    ValueVisitor,
    Cancellable2 {

    /**
     * Uses a one-count latch, so the first call to c, h or onSuccess releases every waiter.
     */
    constructor() : this(CountDownLatch(1))

    /**
     * Used for visitor calls, which cast target to C61.
     */
    constructor(container: C61) : this(container as Any)

    override fun B(descriptor: OZ1, data: Any?): Any? {
        return e(descriptor, data)
    }

    override fun C(
        descriptor: cOM7,
        data: Any?
    ): Any? {
        return null
    }

    override fun Code(descriptor: FZ1, data: Any?): Any? {
        return e(descriptor, data)
    }

    override fun F(descriptor: COM8, data: Any?): Any? {
        return null
    }

    override fun L(descriptor: com1, data: Any?): Any? {
        return null
    }

    override fun Z(descriptor: GY2, data: Any?): Any? {
        return null
    }

    override fun a(descriptor: Hc1, data: Any?): Any? {
        return null
    }

    override fun b(descriptor: Ps1, data: Any?): Any? {
        return null
    }

    override fun c() {
        (target as CountDownLatch).countDown()
    }

    override fun d(
        descriptor: DZ1,
        data: Any?
    ): Any? {
        var propertyCount = 0
        // data must be Unit, or this throws ClassCastException.
        data as Unit
        if (descriptor.q != null) {
            // propertyCount counts which of q and r are non-null. For example, q set and r null
            // gives 1, which picks O61 when c is true and a71 when it is false.
            propertyCount = 0 + 1
        }
        if (descriptor.r != null) {
            propertyCount++
        }
        if (descriptor.c) {
            return when (propertyCount) {
                0 -> M61(target as C61, descriptor)
                1 -> O61(target as C61, descriptor)
                2 -> P61(target as C61, descriptor)
                else -> throw H81("Unsupported property: $descriptor")
            }
        }
        return when (propertyCount) {
            0 -> Y61(target as C61, descriptor)
            1 -> a71(target as C61, descriptor)
            2 -> c71(target as C61, descriptor)
            else -> throw H81("Unsupported property: $descriptor")
        }
    }

    override fun e(descriptor: aF0, data: Any?): Any? {
        data as Unit
        // Wraps every descriptor reaching e, including those from B, Code and i, in an F61.
        return F61(target as C61, descriptor)
    }

    override fun f(descriptor: Ls1, data: Any?): Any? {
        return null
    }

    override fun g(descriptor: gH1, data: Any?): Any? {
        return null
    }

    override fun h(error: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun i(descriptor: xM, data: Any?): Any? {
        return e(descriptor, data)
    }

    fun deliverResult(
        response: WL2?,
        error: Exception?
    ) {
        // A non-null response takes precedence over error; when both are null, nothing is called.
        val callback = target as OL2
        if (response != null) {
            callback.L.Code(response)
        } else if (error != null) {
            callback.L.C(error)
        }
    }

    override fun onSuccess(value: Any?)
    {
        (target as CountDownLatch).countDown()
    }


}
