/*
 * Continuation for startInputMethod that stores each resumption result and sets the sign bit of
 * label. It then re-enters owner.C with itself and reports suspension.
 */
package unnamed

@C40(
    c = "androidx.compose.ui.platform.ChainedPlatformTextInputInterceptor\$textInputSession\$2\$scope\$1",
    f = "PlatformTextInputModifierNode.kt",
    l = [239],
    m = "startInputMethod",
)
class StartInputMethodContinuation(val owner: `II$cON`, completion: fY?) :
    fY(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        this.owner.C(null, this)
        return AZ.COROUTINE_SUSPENDED
    }
}
