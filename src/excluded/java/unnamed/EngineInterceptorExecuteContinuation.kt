/*
 * Holds the suspended state of EngineInterceptor's execute between resumptions; each resumption
 * stores the result and re-enters EngineInterceptor.Z with this object.
 */
package unnamed

@C40(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = [126, 130, 148], m = "execute")
class EngineInterceptorExecuteContinuation(val o: EngineInterceptor, completion: fY) : fY(completion) {
    var B: Any? = null
    var C: EngineInterceptor? = null
    var F: Any? = null
    var Z: gV0? = null
    var j: K52? = null
    var k: K52? = null
    var l: K52? = null
    var m: K52? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Each resumption sets the high bit of label and leaves the other bits unchanged.
        label = label or Int.MIN_VALUE
        return EngineInterceptor.Z(o, null, null, null, null, this)
    }

}
