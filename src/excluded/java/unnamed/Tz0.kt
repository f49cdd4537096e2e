/*
 * Runs one coroutine step that calls a stored three-argument block with a scope value and B,
 * following the suspend state machine: label 0 calls the block and label 1 resumes after it
 * suspended. invoke never runs the receiving instance; it builds a copy through create, which
 * carries the block, B and the scope value (kept in Z), and runs that copy.
 */
package unnamed

@C40(
    c = "kotlinx.coroutines.flow.internal.FlowCoroutineKt\$scopedFlow\$1\$1",
    f = "FlowCoroutine.kt",
    l = [47],
    m = "invokeSuspend",
)
class Tz0(
    block: ((uZ, Qz0<Any?>, cY<Unit>) -> Any?)?,
    @JvmField val B: Qz0<Any?>?,
    completion: cY<Tz0>?,
) : tF2(2, @Suppress("UNCHECKED_CAST") (completion as cY<Any?>?)), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var Z: Any? = null

    @JvmField
    val F: tF2? = block as tF2?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: cY<*>): cY<Unit> {
        val tz = Tz0(F as ((uZ, Qz0<Any?>, cY<Unit>) -> Any?)?, B, completion as cY<Tz0>)
        tz.Z = value
        return tz as cY<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance per invoke starts at label 0 with its own Z, so one call's progress is
        // never seen by another.
        return (create(p1 as uZ?, p2 as cY<*>) as Tz0).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = AZ.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                N92.Code(result)
                val scope = Z as uZ?
                label = 1
                // label is already 1 here, so if the block suspends and is later resumed,
                // invokeSuspend takes branch 1 and returns Unit instead of calling the block a
                // second time.
                if ((F as (Any?, Any?, Any?) -> Any?).invoke(scope, B, this) === suspended) {
                    return suspended
                }
            }
            1 -> N92.Code(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
