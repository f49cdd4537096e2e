/*
 * A stored two-argument composable lambda that redraws a section by passing its captured slots,
 * modifier, numeric values and elevation to SectionContent.drawSection. Each invoke ignores the
 * incoming changed mask and instead passes state with its lowest bit set, run through
 * ComposeDefaults.updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class RouteContentLambda(
    val topContent: Function2<Composer, Int, Unit>,
    val modifier: Modifier,
    val trailingContent: Function2<Composer, Int, Unit>,
    val bottomContent: Function3<WeightModifierFactory, Composer, Int, Unit>,
    val overlayContent: Long,
    val contentPadding: Long,
    val elevation: Float,
    val state: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = ComposeDefaults.updateChangedFlags(this.state or 1)
        SectionContent.drawSection(this.topContent, this.modifier, this.trailingContent, this.bottomContent, this.overlayContent, this.contentPadding, this.elevation, composer, updatedFlags)
    }

}
