/*
 * Casts its argument to a full view contract, passes it with '.' to FormatSteps.appendChar, then
 * calls hideSheet.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public object DotOptionalParser : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val m = p1 as ViewContract.FullViewContract
        FormatSteps.appendChar(m, '.')
        m.hideSheet()
    }
}
