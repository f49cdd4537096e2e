/*
 * Compose lambda that does nothing when the composer allows skipping, and otherwise draws the
 * provider's icon when IconIds resolves it.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class IconContent(private val iconProvider: IconHolder) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val iconId = iconProvider.provider.icon
            IconIds.of(iconId)?.let {
                IconComposable(it.toInt(), p1, 0)
            }
        }
    }
}
