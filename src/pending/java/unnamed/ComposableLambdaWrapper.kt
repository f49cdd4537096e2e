/*
 * Calls the composable content in p1 with the Composer in p2, after folding a content check into
 * the changed flags in p3.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableLambdaWrapper(arity: Int) : Lambda<Unit>(arity), TriFunction<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        @Suppress("UNCHECKED_CAST")
        val content = p1 as TwoArgFunction<Composer, Int, Unit>
        val composer = p2 as Composer
        @Suppress("NAME_SHADOWING") var p3 = (p3 as Number).toInt()
        if ((p3 and 0x6) == 0) {
            p3 = p3 or if (composer.e(content)) 0x4 else 0x2
        }
        // Skips through composer.q() only when the 0x13 bits are exactly 0x12 and composer.m() is
        // true; otherwise it passes the 0x0E bits on.
        if ((p3 and 0x13) != 0x12 || !composer.m()) {
            content.invoke(composer, p3 and 0x0E)
        } else {
            composer.q()
        }
    }

    companion object {
        val instance = ComposableLambdaWrapper(3)
    }
}
