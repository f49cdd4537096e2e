/*
 * Renders a FillBoxMeasure draw block, built from the five arguments, through CanvasLayout with
 * COM4.Z. It packs the arguments into flag bits, then either runs the body or takes the
 * composer3.q() path, and finally registers a ContentLambda2 that replays the call.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer

fun FillBox(
    start: Float,
    end: Float,
    spec: DrawSpec,
    primary: Long,
    secondary: Long,
    composer: Composer,
    override: Int,
) {
    val composer3 = composer.j(1097646208)
    var moreFlags2 = override
    // When override leaves start's two flag bits clear, they become 4 or 2 according to
    // composer3.a; the next four checks do the same for the other arguments at shifts 4, 7, 10 and
    // 13.
    if ((override and 6) == 0) {
        moreFlags2 = override or if (composer3.a(start)) 4 else 2
    }
    if ((override and 0x30) == 0) {
        moreFlags2 = moreFlags2 or if (composer3.a(end)) 0x20 else 0x10
    }
    if ((override and 0x180) == 0) {
        moreFlags2 = moreFlags2 or if (composer3.E(spec)) 0x100 else 0x80
    }
    if ((override and 0xc00) == 0) {
        moreFlags2 = moreFlags2 or if (composer3.c(primary)) 0x800 else 0x400
    }
    if ((override and 0x6000) == 0) {
        moreFlags2 = moreFlags2 or if (composer3.c(secondary)) 0x4000 else 0x2000
    }
    val i = moreFlags2
    // With override 0 and every check false, i is 0x2492, so the body is skipped only when
    // composer3.m() is true.
    if ((i and 0x2493) != 0x2492 || !composer3.m()) {
        val f: FillElement = androidx.compose.foundation.layout.COM4.Z
        composer3.G(-1067152156)
        val z =
            ((i and 14) == 4) or ((i and 896) == 256) or ((i and 7168) == 2048) or ((i and 112) == 32) or ((i and 57344) == 16384)
        var scope = composer3.B()
        // Any argument whose slot holds its higher value, or a stored value equal to
        // Composer.cON.C, makes this build a new FillBoxMeasure. Otherwise the stored block is
        // reused.
        if (z || scope === Composer.cON.C) {
            scope = FillBoxMeasure(start, spec, end, secondary, primary)
            composer3.w(scope)
        }
        val drawBlock = scope as Function1<*, *>
        composer3.R(false)
        CanvasLayout.render(f, drawBlock, composer3, 6)
    } else {
        composer3.q()
    }
    val endRestartGroup = composer3.T()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock = ContentLambda2(start, end, spec, primary, secondary, override)
    }
}
