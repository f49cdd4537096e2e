/*
 * Calls the composable content passed as p1, using p2 as the Composer and p3 as the changed bit
 * flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableLambdaTemplate(arity: Int) : Lambda<Unit>(arity), TriFunction<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        @Suppress("UNCHECKED_CAST")
        val content = p1 as TwoArgFunction<Composer, Int, Unit>
        val composer = p2 as Composer
        @Suppress("NAME_SHADOWING") var p3 = (p3 as Number).toInt() // changed parameter
        if ((p3 and 0x6) == 0) {
            p3 = p3 or if (composer.e(content)) 0x4 else 0x2
        }
        // Content is skipped through composer.q() only when the 0x13 bits equal exactly 0x12 and
        // composer.m() is true. For example, p3 = 0x12 skips, while p3 = 0x13 always runs the
        // content.
        if ((p3 and 0x13) != 0x12 || !composer.m()) {
            content.invoke(composer, p3 and 0x0E)
        } else {
            composer.q()
        }
    }

    companion object {
        val instance = ComposableLambdaTemplate(3)
    }
}
